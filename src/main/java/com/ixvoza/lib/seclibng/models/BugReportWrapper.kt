/*
 * Bundles a bug report with its application and device details, serializable through both Moshi
 * and kotlinx.serialization.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class BugReportWrapper(
        @Json(name = "bugReport") val bugReport: BugReport,
        @Json(name = "application") val application: ApplicationDetails,
        @Json(name = "device") val device: Device
)
