/*
 * Pairs a product code with a name, serialized by ProductMappingJsonAdapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMapping(
    val productCode: String,
    val productName: String
)
