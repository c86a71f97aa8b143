/*
 * Bug report body with a description and a millisecond timestamp, serializable by Moshi and
 * kotlinx.serialization; the timestamp defaults to creation time.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class BugReport(
    @Json(name = "description")
    val description: String,

    @Json(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis()
)
