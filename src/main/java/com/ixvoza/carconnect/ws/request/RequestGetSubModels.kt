package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Asks for the versions of a model.
 */
class RequestGetSubModels(
    var usertoken: String? = null,
    var model_id: String? = null
) : Serializable
