/*
 * Groups the screen background color and the enabled and disabled colors for primary and secondary
 * buttons, each kept as a string.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class Theme(
    val backgroundColor: String,
    val primaryButtonColorDisabled: String,
    val primaryButtonColorEnabled: String,
    val secondaryButtonColorDisabled: String,
    val secondaryButtonColorEnabled: String,
)
