/*
 * Immutable holder for an add-device screen's description, icon and two button labels.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class AddDeviceScreen(
    val description: String,
    val icon: String,
    val primaryButtonLabel: String,
    val secondaryButtonLabel: String
)
