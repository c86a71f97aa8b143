package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * One user event for the usage log.
 */
class RequestUserLogEvent(
    var usertoken: String? = null,
    var category: String? = null,
    var action: String? = null,
    var label: String? = null,
    var value: Int = 0
) : Serializable
