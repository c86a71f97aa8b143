/*
 * Carries an app rating with its session, user and install IDs; the @Json names set the JSON keys
 * its Moshi adapter uses.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class AppRateRequest(
    @Json(name = "rate") val rating: Int,
    @Json(name = "session_id") val sessionId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "install_id") val installID: String
)
