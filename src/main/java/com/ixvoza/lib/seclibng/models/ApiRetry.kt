/*
 * Holds API retry settings read from JSON by key, where any key absent from the JSON takes the
 * default shown here.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRetry(
        @Json(name = "enabled") val enabled: Boolean = true,
        @Json(name = "limited") val limited: Boolean = true,
        @Json(name = "count") val count: Int = Settings.DEFAULT_API_RETRY_COUNT,
        @Json(name = "interval") val interval: Int = Settings.DEFAULT_API_RETRY_INTERVAL)
