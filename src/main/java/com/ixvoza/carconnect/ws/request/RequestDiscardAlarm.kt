package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Discards one pending alarm of a device.
 */
class RequestDiscardAlarm(
    var usertoken: String? = null,
    var imei: String? = null,
    var alarm_type: String? = null
) : Serializable
