/*
 * Login request body: Gson writes firebaseToken under the key snstoken, and os defaults to gcm.
 */
package com.ixvoza.carconnect.ws.request

import com.google.gson.annotations.SerializedName

data class RequestLogin @JvmOverloads constructor(
    val email: String,
    val password: String,
    @SerializedName("snstoken") val firebaseToken: String,
    val os: String = "gcm"
)
