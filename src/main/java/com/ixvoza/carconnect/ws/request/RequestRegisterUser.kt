/*
 * Body of account registration; Gson serializes the constructor fields and snstoken alike.
 */
package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * A new account; snstoken is set apart.
 */
class RequestRegisterUser(
    var name: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var password: String? = null,
    var os: String? = null,
    var mobile_phone: String? = null
) : Serializable {
    /**
     * Stays null unless assigned after construction; Gson then leaves it out.
     */
    var snstoken: String? = null
}
