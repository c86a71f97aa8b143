/*
 * Immutable holder for a cancel pop-up's title, description and two button labels.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class CancelPopUp(
    val description: String,
    val primaryButtonLabel: String,
    val secondaryButtonLabel: String,
    val title: String
)
