/*
 * Wraps the list of copy texts read from a translations payload.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationModel(val copyTexts: List<CopyText>)
