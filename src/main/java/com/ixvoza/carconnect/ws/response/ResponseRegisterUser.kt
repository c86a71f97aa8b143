package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * A new account; token is its session token.
 */
class ResponseRegisterUser(
    var token: String = ""
) : Serializable
