/*
 * Token response model that Gson fills through reflection, since every setter is private.
 * @SerializedName maps the snake_case JSON keys, while acr and sub match their property names
 * directly. A missing token object leaves oauthToken null, and a missing expires_in leaves
 * expiresIn at 0.
 */
package com.ixvoza.idtmlib.lib.network.models.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixvoza.idtmlib.lib.network.Responsekt

@Keep
class AccessTokenResponse : Responsekt() {
    var oauthToken: OauthToken? = null
        private set

    @Keep
    class OauthToken {
        @SerializedName("access_token")
        var accessToken: String? = null
            private set
        var acr: String? = null
            private set
        @SerializedName("expires_in")
        var expiresIn = 0
            private set
        @SerializedName("refresh_token")
        var refreshToken: String? = null
            private set
        @SerializedName("token_type")
        var tokenType: String? = null
            private set
        var sub: String? = null
            private set
    }
}
