/*
 * Carries one required Boolean, vaa, and is marked for a Moshi adapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkFeatures(
    val vaa: Boolean
)
