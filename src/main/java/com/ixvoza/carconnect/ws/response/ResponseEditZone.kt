package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * Answer to a changed or removed safe zone; the app reads no field of it.
 */
class ResponseEditZone : Serializable
