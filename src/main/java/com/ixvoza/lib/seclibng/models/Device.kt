/*
 * Holds a snapshot of device model, OS, locale, memory, storage, screen and Wi-Fi details as one
 * value that can be converted to JSON through Moshi's generated adapter or through
 * kotlinx.serialization.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.enums.Orientation
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null except storageTotal and wifiState, so those two must be given at
 * construction and must be present when Moshi's adapter reads JSON.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class Device(
    @Json(name ="model") val model: String? = null,
    @Json(name ="machine") val machine: String? = null,
    @Json(name ="cpu") val cPU: String? = null,
    @Json(name ="os_build_version") val oSBuildVersion: String? = null,
    @Json(name ="os_display_version") val oSDisplayVersion: String? = null,
    @Json(name ="platform") val platform: String? = null,
    @Json(name ="locale") val locale: String? = null,
    @Json(name ="memory_total") val memoryTotal: Long? = null,
    @Json(name ="memory_used") val memoryUsed: Long? = null,
    @Json(name ="orientation") val orientation: Orientation? = null,
    @Json(name ="screen_size") val screenSize: String? = null,
    @Json(name ="storage_total") val storageTotal: Long,
    @Json(name ="storage_used") val storageUsed: Long? = null,
    @Json(name ="wifi_state") val wifiState: Boolean,
    @Json(name ="wifi_ssid") val wifiSSID: String? = null
)
