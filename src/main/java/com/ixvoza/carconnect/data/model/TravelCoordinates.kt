package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * One point of a travel's route.
 */
class TravelCoordinates(
    var lat: Double = 0.0,
    var lon: Double = 0.0
) : Serializable
