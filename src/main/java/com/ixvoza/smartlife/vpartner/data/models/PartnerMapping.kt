/*
 * Two-string data class whose JSON adapter Moshi generates from the annotation.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerMapping(val partnerCode: String, val partnerName: String)
