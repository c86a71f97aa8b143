package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * Answer to a new safe zone; the app reads no field of it.
 */
class ResponseAddNewZone : Serializable
