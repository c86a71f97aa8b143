package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * An alarm raised by a device.
 */
class Alarm(
    var alarm_type: String? = null,
    var plate: String? = null,
    var triggered_at: String? = null,
    var imei: String? = null
) : Serializable
