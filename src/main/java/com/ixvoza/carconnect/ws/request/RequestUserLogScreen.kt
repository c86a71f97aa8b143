package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * One screen view for the usage log.
 */
class RequestUserLogScreen(
    var usertoken: String? = null,
    var screen: String? = null
) : Serializable
