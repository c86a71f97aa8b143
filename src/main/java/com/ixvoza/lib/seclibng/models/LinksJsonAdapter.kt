/*
 * Reads and writes Links as a JSON object with up to six LinkDetails values, all handled by one
 * shared LinkDetails adapter. fromJson matches each name against options, stores the value in the
 * matching local and clears the matching bit of mask0, skipping names it does not know. After the
 * object ends, the mask decides whether Links is built directly or through a cached reflective
 * constructor that applies defaults for the keys that never appeared.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  /**
   * The order here fixes the index selectName returns, which the when cases and mask bits in
   * fromJson rely on; reordering these names would route values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "http://a42.ixvoza.com/rels/sec/submit-events", "http://a42.ixvoza.com/rels/sec/submit-crash",
      "report-submission", "report-attachment-submission", "http://a42.ixvoza.com/rels/sec/settings",
      "rate-submission")

  private val nullableLinkDetailsAdapter: JsonAdapter<LinkDetails?> =
      moshi.adapter(LinkDetails::class.java, emptySet(), "submitEvent")

  @Volatile
  private var constructorRef: Constructor<Links>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  override fun fromJson(reader: JsonReader): Links {
    var submitEvent: LinkDetails? = null
    var submitCrash: LinkDetails? = null
    var submitBugReport: LinkDetails? = null
    var submitBugReportAttachments: LinkDetails? = null
    var settings: LinkDetails? = null
    var submitRate: LinkDetails? = null
    // Bit n is cleared when the name at options index n is read, so reading only report-submission
    // clears bit 2 and leaves mask0 at -5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          submitEvent = nullableLinkDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          submitCrash = nullableLinkDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          submitBugReport = nullableLinkDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          submitBugReportAttachments = nullableLinkDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          settings = nullableLinkDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          submitRate = nullableLinkDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all six low bits are cleared, that is when every key appeared, possibly with
    // a null value; then no default is needed.
    if (mask0 == 0xffffffc0.toInt()) {
      return Links(
        submitEvent = submitEvent,
        submitCrash = submitCrash,
        submitBugReport = submitBugReport,
        submitBugReportAttachments = submitBugReportAttachments,
        settings = settings,
        submitRate = submitRate
      )
    } else {
      // This constructor takes the six values plus the mask and a marker, and uses each still-set
      // bit to substitute the property default instead of the passed null.
      val localConstructor: Constructor<Links> = this.constructorRef ?:
          Links::class.java.getDeclaredConstructor(
          LinkDetails::class.java,
          LinkDetails::class.java,
          LinkDetails::class.java,
          LinkDetails::class.java,
          LinkDetails::class.java,
          LinkDetails::class.java,
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          submitEvent, 
          submitCrash, 
          submitBugReport, 
          submitBugReportAttachments, 
          settings, 
          submitRate, 
          mask0, 
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("http://a42.ixvoza.com/rels/sec/submit-events")
    nullableLinkDetailsAdapter.toJson(writer, value_.submitEvent)
    writer.name("http://a42.ixvoza.com/rels/sec/submit-crash")
    nullableLinkDetailsAdapter.toJson(writer, value_.submitCrash)
    writer.name("report-submission")
    nullableLinkDetailsAdapter.toJson(writer, value_.submitBugReport)
    writer.name("report-attachment-submission")
    nullableLinkDetailsAdapter.toJson(writer, value_.submitBugReportAttachments)
    writer.name("http://a42.ixvoza.com/rels/sec/settings")
    nullableLinkDetailsAdapter.toJson(writer, value_.settings)
    writer.name("rate-submission")
    nullableLinkDetailsAdapter.toJson(writer, value_.submitRate)
    writer.endObject()
  }
}
