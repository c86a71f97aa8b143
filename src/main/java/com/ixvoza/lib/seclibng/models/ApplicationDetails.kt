/*
 * Holds details about an app, its device state and its session as one record that can be converted
 * to and from JSON. Every field is a nullable var that defaults to null, so any subset may be set,
 * and a record built with no arguments is empty.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.Orientation
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    @Json(name = "name")
    var name: String? = null,

    @Json(name = "bundle_id")
    var bundleID: String? = null,

    @Json(name = "custom_bundle_id")
    var customBundleID: String? = null,

    @Json(name = "build_version")
    var buildVersion: String? = null,

    @Json(name = "display_version")
    var displayVersion: String? = null,

    @Json(name = "extension_id")
    var extensionID: String? = null,

    @Json(name = "app_status")
    var appStatus: AppState? = null,

    @Json(name = "battery_state")
    var batteryState: String? = null,

    @Json(name = "carrier")
    var carrier: String? = null,

    @Json(name = "orientation")
    var orientation: Orientation? = null,

    @Json(name = "current_view")
    var currentView: String? = null,

    @Json(name = "sdk_version")
    var SDKVersion: String? = null,

    @Json(name = "install_id")
    var installID: String? = null,

    @Json(name = "user_id")
    var userID: String? = null,

    @Json(name = "session_id")
    var sessionID: String? = null
)
