/*
 * Response body whose JSON key id is read into reportId.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BugReportResponse(
    @Json(name = "id")
    val reportId: String
)
