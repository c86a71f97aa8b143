package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * A legal text (terms, privacy policy, collaborators) as HTML.
 */
class ResponseGetTOS(
    var content: String = ""
) : Serializable
