package com.ixvoza.carconnect.ws.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Access token of the parking service's web page.
 */
class ResponseGetLetMeParkToken(
    @SerializedName("access_token") var accessToken: String = ""
) : Serializable
