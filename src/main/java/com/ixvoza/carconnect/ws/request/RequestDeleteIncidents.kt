/*
 * Pairs a user token with integer incident ids; both fields are constructor-only.
 */
package com.ixvoza.carconnect.ws.request

data class RequestDeleteIncidents(
    private val usertoken: String,
    private val incident_ids: List<Int>
)
