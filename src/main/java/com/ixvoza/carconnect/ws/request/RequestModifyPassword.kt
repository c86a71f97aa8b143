package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * New Wi-Fi name and password of the car's device.
 */
class RequestModifyPassword(
    var usertoken: String? = null,
    var ssid: String? = null,
    var password: String? = null
) : Serializable
