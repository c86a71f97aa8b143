/*
 * Holds mobile and web-view version strings, read and written as JSON through Moshi.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionConfig(
        val mobileVersion: String,
        val webViewVersion: String,
)
