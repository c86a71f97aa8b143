package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Asks for the models of a brand and vehicle type.
 */
class RequestGetModels(
    var usertoken: String? = null,
    var brand_id: String? = null,
    var type_id: String? = null
) : Serializable
