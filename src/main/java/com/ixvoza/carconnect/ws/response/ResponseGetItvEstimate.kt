package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * When the vehicle's next technical inspection is due.
 */
class ResponseGetItvEstimate(
    var year: String = "",
    var month: String = ""
) : Serializable
