/*
 * Maps Metadata to and from a JSON object whose event, device and application values are each
 * handled by a child adapter taken from the Moshi instance. Every field is required. fromJson
 * throws on a JSON null as soon as that value is read, and on an absent key only after the object
 * is closed. Unknown keys are skipped.
 */
package com.ixvoza.lib.seclibng.models.crash_report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixvoza.lib.seclibng.models.ApplicationDetails
import com.ixvoza.lib.seclibng.models.Device

/**
 * A [Metadata]'s JSON adapter.
 */
@OptIn(ExperimentalStdlibApi::class)
public class MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Metadata>() {
  /**
   * Option indices 0 to 2 select the matching branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "device", "application")

  private val crashEventAdapter: JsonAdapter<CrashEvent> = moshi.adapter(CrashEvent::class.java,
      emptySet(), "event")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  private val applicationDetailsAdapter: JsonAdapter<ApplicationDetails> =
      moshi.adapter(ApplicationDetails::class.java, emptySet(), "application")

  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Metadata").append(')') }

  public override fun fromJson(reader: JsonReader): Metadata {
    var event: CrashEvent? = null
    var device: Device? = null
    var application: ApplicationDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key repeated later overwrites the earlier value, and a null at any occurrence throws.
        0 -> event = crashEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
            "event", reader)
        1 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
            "device", reader)
        2 -> application = applicationDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "application", "application", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so when both event and device are absent the
    // error names event.
    return Metadata(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        application = application ?: throw Util.missingProperty("application", "application",
            reader)
        )
  }

  /**
   * Keys are written in the order event, device, application, whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    crashEventAdapter.toJson(writer, value_.event)
    writer.name("device")
    deviceAdapter.toJson(writer, value_.device)
    writer.name("application")
    applicationDetailsAdapter.toJson(writer, value_.application)
    writer.endObject()
  }
}
