package com.ixvoza.carconnect.ws.request

import java.io.Serializable

/**
 * Redeems the coupon of a campaign.
 */
class RequestGetDoSavingCoupon(
    var usertoken: String? = null,
    var campaign_code: String? = null
) : Serializable
