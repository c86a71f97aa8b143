package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Profile data sent by the profile screen.
 */
class RequestEditUser(
    var usertoken: String? = null,
    var email: String? = null,
    var name: String? = null,
    var surname: String? = null,
    var mobile_phone: String? = null
) : Serializable
