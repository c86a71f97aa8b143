/*
 * Immutable pair of customer id and screen name; generateAdapter marks it for Moshi code
 * generation.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomJson(val customerId: String, val screenName: String)
