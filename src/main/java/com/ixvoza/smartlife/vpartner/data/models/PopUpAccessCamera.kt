/*
 * Pairs an alert title with its message text, both required.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class PopUpAccessCamera
    (
    val alertMessage: String,
    val alertTitle: String
)
