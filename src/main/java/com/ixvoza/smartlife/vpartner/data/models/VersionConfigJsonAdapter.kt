/*
 * Reads and writes VersionConfig as a JSON object with the string keys mobileVersion and
 * webViewVersion, using Moshi. fromJson collects both values in nullable locals, skips unknown
 * keys and builds the object only after the closing brace. It throws if either key is absent or
 * null; toJson writes both keys in the same order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class VersionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VersionConfig>() {
  private val options = JsonReader.Options.of(
          "mobileVersion",
          "webViewVersion",
  )

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mobileVersion")

  override fun fromJson(reader: JsonReader): VersionConfig {
    reader.beginObject()
    var mobileVersion: String? = null
    var webViewVersion: String? = null
    while (reader.hasNext()) {
      // Index 0 is mobileVersion and 1 is webViewVersion, following the order in options. For
      // {"webViewVersion":"2","extra":1}, the extra key gives -1 and is skipped, and construction
      // then fails on the missing mobileVersion.
      when (reader.selectName(options)) {
        0 -> mobileVersion = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mobileVersion", "mobileVersion", reader)
        1 -> webViewVersion = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("webViewVersion", "webViewVersion",
                        reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VersionConfig(
            mobileVersion = mobileVersion
                    ?: throw Util.missingProperty("mobileVersion", "mobileVersion", reader),
            webViewVersion = webViewVersion
                    ?: throw Util.missingProperty("webViewVersion", "webViewVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersionConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileVersion")
    stringAdapter.toJson(writer, value_.mobileVersion)
    writer.name("webViewVersion")
    stringAdapter.toJson(writer, value_.webViewVersion)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length: 21 characters for the prefix, 13 for VersionConfig and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("VersionConfig").append(')')
  }
}
