package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * The user's profile; picture is Base64 ("" when none).
 */
class ResponseGetProfile(
    var name: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var mobile_phone: String? = null,
    var picture: String? = null
) : Serializable
