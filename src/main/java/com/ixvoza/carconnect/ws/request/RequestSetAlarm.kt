package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Arms or disarms one alarm of a device.
 */
class RequestSetAlarm(
    var usertoken: String? = null,
    var imei: String? = null,
    var alarm: String? = null,
    var status: Boolean = false
) : Serializable
