/*
 * Groups the crash event with the device and application details; all three are required when read
 * from JSON.
 */
package com.ixvoza.lib.seclibng.models.crash_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.models.ApplicationDetails
import com.ixvoza.lib.seclibng.models.Device

@JsonClass(generateAdapter = true)
public data class Metadata(
  @Json(name = "event")
  public val event: CrashEvent,
  @Json(name = "device")
  public val device: Device,
  @Json(name = "application")
  public val application: ApplicationDetails,
)
