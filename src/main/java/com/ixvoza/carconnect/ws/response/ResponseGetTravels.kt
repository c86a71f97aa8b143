package com.ixvoza.carconnect.ws.response

import com.ixvoza.carconnect.data.model.Travel
import java.io.Serializable

/**
 * The travels of a vehicle.
 */
class ResponseGetTravels(
    var travels: ArrayList<Travel> = ArrayList()
) : Serializable
