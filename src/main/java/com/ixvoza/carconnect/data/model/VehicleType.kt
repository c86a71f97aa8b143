package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A vehicle type (car, van...).
 */
data class VehicleType(
    var id: String = "",
    var nombre: String = ""
) : Serializable
