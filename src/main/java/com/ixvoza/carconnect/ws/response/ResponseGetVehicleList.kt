package com.ixvoza.carconnect.ws.response

import com.ixvoza.carconnect.data.model.Vehicle
import java.io.Serializable

/**
 * The user's vehicles (own or shared with them).
 */
class ResponseGetVehicleList(
    var vehicles: ArrayList<Vehicle> = ArrayList()
) : Serializable
