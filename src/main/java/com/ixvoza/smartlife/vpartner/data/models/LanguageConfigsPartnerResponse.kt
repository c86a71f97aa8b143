/*
 * Model with three required fields, which the JsonClass annotation tells Moshi to read and write
 * through a dedicated adapter class.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageConfigsPartnerResponse(
    val marketConfigs: MarketConfigs,
    val partnerMarketConfigs: List<PartnerMarketConfig>,
    val productMapping: List<ProductMapping>
)
