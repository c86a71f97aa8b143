/*
 * Holds three required market strings, read and written as JSON through a generated Moshi adapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketConfigs(
    val vdfTermsAndConditions: String,
    val vdfPrivacyPolicy: String,
    val videoCertificationUrl: String,
)
