package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A vehicle type (car, van...).
 */
data class VehicleType(
    var id: String? = null,
    var nombre: String? = null
) : Serializable
