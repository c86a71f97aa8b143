/*
 * Pairs an inputMethod string with its value string; both are required.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class SendDeviceIDModel(
    val inputMethod: String,
    val value: String
)
