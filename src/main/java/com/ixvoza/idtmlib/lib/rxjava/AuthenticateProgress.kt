/*
 * Authentication state snapshot that counts as completed as soon as an access token exists,
 * whether or not the ID gateway is showing.
 */
package com.ixvoza.idtmlib.lib.rxjava

import com.ixvoza.idtmlib.lib.network.models.AccessToken

class AuthenticateProgress(
        val isShowingIdGateway: Boolean,
        val accessToken: AccessToken?) {
    val isCompleted: Boolean
        get() = accessToken != null

    override fun toString(): String = "AuthenticateProgress{" +
            "showingIdGateway=" + isShowingIdGateway +
            ", accessToken=" + accessToken +
            '}'
}
