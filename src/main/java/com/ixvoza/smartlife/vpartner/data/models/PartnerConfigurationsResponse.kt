/*
 * Maps a JSON object whose keys are hyphenated config names, such as "gb-configs", onto ten String
 * properties. Moshi generates the adapter from the annotation. Every property defaults to
 * String.empty(), so a key absent from the input keeps that default instead of causing a failure.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.smartlife.vpartner.util.empty

@JsonClass(generateAdapter = true)
data class PartnerConfigurationsResponse(@Json(name = "de-configs") val de: String = String.empty(),
                                         @Json(name = "default-configs") val defaultConfigs: String = String.empty(),
                                         @Json(name = "es-configs") val es: String = String.empty(),
                                         @Json(name = "gb-configs") val gb: String = String.empty(),
                                         @Json(name = "gr-configs") val gr: String = String.empty(),
                                         @Json(name = "ie-configs") val ie: String = String.empty(),
                                         @Json(name = "it-configs") val it: String = String.empty(),
                                         @Json(name = "nl-configs") val nl: String = String.empty(),
                                         @Json(name = "pt-configs") val pt: String = String.empty(),
                                         @Json(name = "za-configs") val za: String = String.empty())
