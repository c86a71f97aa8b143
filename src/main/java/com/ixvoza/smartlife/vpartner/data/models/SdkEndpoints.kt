/*
 * Holds two required strings, productCatalog and translations, read by SdkEndpointsJsonAdapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkEndpoints(
    val productCatalog: String,
    val translations: String
)
