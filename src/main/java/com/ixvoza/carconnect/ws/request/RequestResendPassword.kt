package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Asks the backend to e-mail the password of an account.
 */
class RequestResendPassword(
    var email: String? = null
) : Serializable
