/*
 * Carries four strings: an icon, two button labels and a success message.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class VSimConfirmationScreen(
        val icon: String,
        val primaryButtonLabel: String,
        val secondaryButtonLabel: String,
        val successMessage: String,
)
