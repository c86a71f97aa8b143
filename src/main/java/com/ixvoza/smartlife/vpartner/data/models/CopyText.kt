package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonClass

/**
 * One translated text of a translations file: its key and its text.
 */
@JsonClass(generateAdapter = true)
data class CopyText(val name: String, val value: String)
