package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Changes the signed-in user's password.
 */
class RequestChangePassword(
    var usertoken: String? = null,
    var old_password: String? = null,
    var new_password: String? = null
) : Serializable
