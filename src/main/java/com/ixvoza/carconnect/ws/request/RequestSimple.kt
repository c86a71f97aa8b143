package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Request that carries only the session token.
 */
class RequestSimple(
    var usertoken: String? = null
) : Serializable
