package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A shape value of a safe zone (the radius in metres, as text).
 */
class PolygonDatum(
    var value: String = ""
) : Serializable
