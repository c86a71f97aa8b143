package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One link of the home document; href may be absolute or relative to the base URL. */
@JsonClass(generateAdapter = true)
data class LinkDetails(@Json(name = "href") val href: String? = null)
