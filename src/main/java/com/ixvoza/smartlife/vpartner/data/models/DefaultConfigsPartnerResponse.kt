/*
 * Holds the partner configuration payload: the config and mapping lists, the partner URLs and the
 * Android version-control entries.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultConfigsPartnerResponse(
    val partnerConfigs: List<PartnerConfig>,
    val partnerMapping: List<PartnerMapping>,
    val vPartnerUrls: VPartnerUrls,
    val androidVersionControl: List<VersionConfig>
)
