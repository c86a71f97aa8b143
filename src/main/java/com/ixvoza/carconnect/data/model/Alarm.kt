package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * An alarm raised by a device.
 */
class Alarm(
    var alarm_type: String = "",
    var plate: String = "",
    var triggered_at: String = "",
    var imei: String = ""
) : Serializable
