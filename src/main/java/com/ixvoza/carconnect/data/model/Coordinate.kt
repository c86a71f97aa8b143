package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A position of a safe zone.
 */
class Coordinate(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Serializable
