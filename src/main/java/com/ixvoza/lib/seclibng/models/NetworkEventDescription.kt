/*
 * Records one network request and its response for JSON output. The fields marked ignore (traceId,
 * httpType, startTime) stay out of the JSON, and url appears as endPoint. mask rewrites the
 * free-text fields in place.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.utils.masked

@JsonClass(generateAdapter = true)
class NetworkEventDescription(
    @Json(name = "requestDate") val requestDate: String,
    @Json(ignore = true) var traceId: String = "NA",
    @Json(ignore = true) var httpType: String = "NA",
    // var because it has to be masked
    @Json(name = "endPoint") var url: String,
    @Json(ignore = true) val startTime: Long = System.currentTimeMillis()
) {
    @Json(name = "error")
    var error: String? = null

    @Json(name = "responseCode")
    var responseCode: Int = 0

    @Json(name = "responseContentType")
    var responseContentType: String? = null

    @Json(name = "responseMessage")
    var responseMessage: String? = null

    @Json(name = "protocol")
    var protocol: String? = null

    @Json(name = "responseTimeinMS")
    var tookMs: Long = 0

    companion object {
        @Json(ignore = true)
        const val TRACE_ID_KEY = "vf-trace-transaction-id"
    }


    /**
     * Only url, responseMessage and error are rewritten, and null ones stay null; calling this
     * before serializing makes the JSON carry the masked text.
     */
    fun mask(pii: DynamicPII = DynamicPII.default()) {
        responseMessage = responseMessage?.masked(pii)
        url = url.masked(pii)
        error = error?.masked(pii)
    }

}
