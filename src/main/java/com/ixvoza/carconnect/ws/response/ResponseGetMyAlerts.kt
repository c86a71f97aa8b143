package com.ixvoza.carconnect.ws.response

import com.ixvoza.carconnect.data.model.Alert
import java.io.Serializable

/**
 * The alerts raised on the user's vehicles.
 */
class ResponseGetMyAlerts(
    var alerts: ArrayList<Alert> = ArrayList()
) : Serializable
