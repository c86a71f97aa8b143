package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Request of the call of the same name; it carries the session token.
 */
class RequestGetDiagnosisDetail(
    var usertoken: String? = null
) : Serializable
