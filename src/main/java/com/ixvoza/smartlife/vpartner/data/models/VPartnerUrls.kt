/*
 * Holds ten required URL strings as one immutable value; the annotation asks Moshi codegen to
 * generate its JSON adapter.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VPartnerUrls(
    val apixBaseUrl: String,
    val idmtRedirectUri: String,
    val myVCallbackUrl: String,
    val netverifyCallbackUrl: String,
    val redirectToPartnerUrl: String,
    val selfCareUrl: String,
    val selfcareRedirectUrl: String,
    val smartLifeBaseUrl: String,
    val paymentRedirectUrl: String,
    val boBaseUrl: String,
)
