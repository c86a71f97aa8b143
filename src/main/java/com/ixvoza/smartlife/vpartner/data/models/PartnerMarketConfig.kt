/*
 * Holds four required strings and a nullable Int, serialized through a Moshi-generated adapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerMarketConfig(
    val productCode: String,
    val productIdLocationDescription: String,
    val qrCodeLocationDescription: String,
    val qrCodeLocationImageUrl: String,
    val maxProductIdLength: Int?
)
