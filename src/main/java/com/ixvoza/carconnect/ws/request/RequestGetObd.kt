package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Asks where the OBD port of a model is.
 */
class RequestGetObd(
    var usertoken: String? = null,
    var id: String? = null
) : Serializable
