package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * One question of the FAQ; order sorts them.
 */
class ResponseGetFaq(
    var order: Int = 0,
    var title: String = "",
    var content: String = ""
) : Serializable
