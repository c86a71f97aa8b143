/*
 * Holds a partner's settings as non-null fields, and the JsonClass annotation asks Moshi to
 * generate its JSON adapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerConfig(
    val homeDeeplink: String,
    val partnerCode: String,
    val sdkFeatures: SdkFeatures,
    val sdkTheme: SdkTheme,
    val idGatewayScope: List<String>,
    val sdkEndpoints: SdkEndpoints,
    val data: String,
)
