/*
 * Lists the supported app languages. Each one pairs a combined locale tag with its language and
 * country parts, for example "en_IE" = "en" + "IE".
 */
package com.ixvoza.smartlife.vpartner.util

enum class ApplicationLanguage(
    val locale: String,
    val language: String,
    val country: String
) {
    EN_GB("en_GB", "en", "GB"),
    DE_DE("de_DE", "de", "DE"),
    EL_GR("el_GR", "el", "GR"),
    PT_PT("pt_PT", "pt", "PT"),
    IT_IT("it_IT", "it", "IT"),
    ES_ES("es_ES", "es", "ES"),
    EN_IE("en_IE", "en", "IE"),
    EN_ZA("en_ZA", "en", "ZA"),
    NL_NL("nl_NL", "nl", "NL")
}
