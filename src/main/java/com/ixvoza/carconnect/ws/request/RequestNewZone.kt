package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * A new safe zone: a circle around a position.
 */
class RequestNewZone(
    var usertoken: String? = null,
    var dongle: String? = null,
    var sectorname: String? = null,
    var sectoraddress: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var radius: Int = 0
) : Serializable
