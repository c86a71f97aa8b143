package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * The last known position of a vehicle.
 */
class VehicleLastPos : Serializable
