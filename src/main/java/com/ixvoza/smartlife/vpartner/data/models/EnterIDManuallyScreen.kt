/*
 * Holds three required strings: two button labels and product ID instructions.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class EnterIDManuallyScreen(
        val primaryButtonLabel: String,
        val productIDInstructions: String,
        val secondaryButtonLabel: String
)
