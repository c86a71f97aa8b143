package com.ixvoza.idtmlib.lib.network

/**
 * Base of the server's answers: keeps the HTTP status code and message of the response that
 * carried them (not part of the JSON).
 */
open class Responsekt {
    @Transient
    var responseCode: Int = 0
    @Transient
    var responseMessage: String? = null

    fun setResponseCodeAndMessage(response: retrofit2.Response<*>) {
        responseCode = response.code()
        responseMessage = response.message()
    }
}
