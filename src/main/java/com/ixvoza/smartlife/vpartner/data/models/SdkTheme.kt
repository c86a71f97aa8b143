/*
 * Moshi looks up SdkThemeJsonAdapter for this annotated class, and that adapter rejects any of the
 * five strings being null or absent.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkTheme(
    val backgroundColor: String,
    val primaryButtonColorDisabled: String,
    val primaryButtonColorEnabled: String,
    val secondaryButtonColorDisabled: String,
    val secondaryButtonColorEnabled: String
)
