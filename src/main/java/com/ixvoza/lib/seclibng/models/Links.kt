/*
 * Holds the six optional link entries of a response, each keyed in JSON by the relation name in
 * Constants; a missing key leaves its property null.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
  @Json(name = KEYNAME_SUBMIT_EVENTS) val submitEvent: LinkDetails? = null,
  @Json(name = KEYNAME_SUBMIT_CRASH) val submitCrash: LinkDetails? = null,
  @Json(name = KEYNAME_SUBMIT_BUG_REPORT) val submitBugReport: LinkDetails? = null,
  @Json(name = KEYNAME_SUBMIT_BUG_REPORT_ATTACHMENTS) val submitBugReportAttachments: LinkDetails? = null,
  @Json(name = KEYNAME_SETTINGS_EVENT) val settings: LinkDetails? = null,
  @Json(name = KEYNAME_SUBMIT_RATE) val submitRate: LinkDetails? = null,
) {
  /**
   * LinksJsonAdapter repeats these strings in its options and in toJson, so a change here must be
   * made there too.
   */
  companion object Constants {
    const val KEYNAME_SUBMIT_EVENTS = "http://a42.ixvoza.com/rels/sec/submit-events"
    const val KEYNAME_SUBMIT_CRASH = "http://a42.ixvoza.com/rels/sec/submit-crash"
    const val KEYNAME_SUBMIT_BUG_REPORT = "report-submission"
    const val KEYNAME_SUBMIT_BUG_REPORT_ATTACHMENTS = "report-attachment-submission"
    const val KEYNAME_SETTINGS_EVENT = "http://a42.ixvoza.com/rels/sec/settings"
    const val KEYNAME_SUBMIT_RATE = "rate-submission"
  }
}
