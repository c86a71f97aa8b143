/*
 * Holds one translations string per locale, each read from a JSON key such as en_GB-translations
 * through its @Json name. A key absent from the response leaves that property at its
 * String.empty() default. Property names are short tags, not always the language code: en_ZA goes
 * to za and en_IE to ie.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.smartlife.vpartner.util.empty

@JsonClass(generateAdapter = true)
data class TranslationsResponse(
    @Json(name = "de_DE-translations")
    val de: String = String.empty(),
    @Json(name = "el_GR-translations")
    val el: String= String.empty(),
    @Json(name = "en_GB-translations")
    val en: String= String.empty(),
    @Json(name = "pt_PT-translations")
    val pt: String= String.empty(),
    @Json(name = "it_IT-translations")
    val it: String= String.empty(),
    @Json(name = "es_ES-translations")
    val es: String= String.empty(),
    @Json(name = "en_ZA-translations")
    val za: String= String.empty(),
    @Json(name = "en_MY-translations")
    val my: String= String.empty(),
    @Json(name = "nl_NL-translations")
    val nl: String= String.empty(),
    @Json(name = "is_IS-translations")
    val isl: String = String.empty(),
    @Json(name = "en_IE-translations")
    val ie: String = String.empty(),
)
