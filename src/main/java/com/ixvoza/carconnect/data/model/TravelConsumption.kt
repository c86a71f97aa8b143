package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * One travel's share of a monthly statistic: its date and value.
 */
class TravelConsumption(
    var date: String = "",
    var travel: Double = 0.0
) : Serializable
