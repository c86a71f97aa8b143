package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * The user's profile; picture is Base64 ("" when none).
 */
class ResponseGetProfile(
    var name: String = "",
    var surname: String = "",
    var email: String = "",
    var mobile_phone: String = "",
    var picture: String = ""
) : Serializable
