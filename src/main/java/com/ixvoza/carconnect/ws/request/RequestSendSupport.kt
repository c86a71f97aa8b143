package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Request of the call of the same name; it carries the session token.
 */
class RequestSendSupport(
    var usertoken: String? = null
) : Serializable
