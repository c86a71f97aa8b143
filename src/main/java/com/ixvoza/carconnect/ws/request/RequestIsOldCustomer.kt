/*
 * Pairs a user token with an IMEI string in one request object.
 */
package com.ixvoza.carconnect.ws.request

data class RequestIsOldCustomer(val usertoken: String, val imei: String)
