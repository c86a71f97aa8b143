/*
 * Carries a customer's country code, market, address of any JSON shape, phone number and
 * verification flags.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerResponse(
    val countryCode: String,
    val market: String,
    val address: Any,
    val email_verified: Boolean,
    val phone_number: String,
    val phone_number_verified: Boolean
)
