package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * Where the OBD port of a model is: a picture (Base64) and a description.
 */
class ResponseGetOdb(
    var image: String = "",
    var data: String = ""
) : Serializable
