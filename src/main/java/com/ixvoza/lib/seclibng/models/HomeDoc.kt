package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Home document of the API.
 *
 * #### Used to provide the endpoint paths for each action
 */
@JsonClass(generateAdapter = true)
data class HomeDoc(
  @Json(name = "links")
  internal val links: Links? = null
) {

  /**
   * Body properties are computed once from links at construction and left out of equals, hashCode
   * and copy. Each is null when any step is absent.
   */
  val submitEventUrl: String? = links?.submitEvent?.href

  val submitCrashUrl: String? = links?.submitCrash?.href

  val submitBugReportUrl: String? = links?.submitBugReport?.href

  val settingsUrl: String? = links?.settings?.href

  val submitBugReportAttachmentsUrl: String? = links?.submitBugReportAttachments?.href

  val submitRateUrl: String? = links?.submitRate?.href
}
