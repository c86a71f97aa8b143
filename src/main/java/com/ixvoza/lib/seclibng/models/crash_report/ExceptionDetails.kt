/*
 * Holds an exception's name, which JSON must supply, and an optional code_name that defaults to
 * null.
 */
package com.ixvoza.lib.seclibng.models.crash_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExceptionDetails(
  @Json(name = "name")
  public val name: String,
  @Json(name = "code_name")
  public val codeName: String? = null,
)
