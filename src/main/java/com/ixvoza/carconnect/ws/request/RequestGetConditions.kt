package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Names a coupon campaign.
 */
class RequestGetConditions(
    var usertoken: String? = null,
    var campaign_code: String? = null
) : Serializable
