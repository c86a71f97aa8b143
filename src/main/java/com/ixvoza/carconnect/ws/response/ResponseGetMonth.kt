package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * Answer of the call of the same name; no caller reads a field of it.
 */
class ResponseGetMonth : Serializable
