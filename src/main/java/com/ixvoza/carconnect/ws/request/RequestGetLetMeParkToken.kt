package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * The user and vehicle data the parking service needs.
 */
class RequestGetLetMeParkToken(
    var brand: String? = null,
    var model: String? = null,
    var plate: String? = null,
    var email: String? = null,
    var first_name: String? = null,
    var surname: String? = null,
    var phone: String? = null
) : Serializable
