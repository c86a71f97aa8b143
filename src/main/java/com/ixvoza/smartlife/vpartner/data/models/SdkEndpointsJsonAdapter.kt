/*
 * Converts SdkEndpoints to and from a JSON object holding the two required strings productCatalog
 * and translations. Names may arrive in any order, and unknown ones are skipped along with their
 * values. A null value or a missing name throws.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [SdkEndpoints]
 */
class SdkEndpointsJsonAdapter(moshi: Moshi) : JsonAdapter<SdkEndpoints>() {
  /**
   * The order here fixes the indexes 0 and 1 that fromJson matches on.
   */
  private val options = JsonReader.Options.of("productCatalog", "translations")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "productCatalog")

  /**
   * 34 equals the result's length: 21 prefix characters, 12 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SdkEndpoints").append(')') }

  override fun fromJson(reader: JsonReader): SdkEndpoints {
    var productCatalog: String? = null
    var translations: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If translations appears twice, the second value replaces the first, since no duplicate
      // check is made.
      when (reader.selectName(options)) {
        0 -> {
            productCatalog = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productCatalog", "productCatalog", reader)
        }
        1 -> {
            translations = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("translations", "translations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects and arrays whole, keeping the reader at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so input that lacks both names reports productCatalog as
    // missing.
    return SdkEndpoints(
        productCatalog = productCatalog ?: throw Util.missingProperty("productCatalog",
            "productCatalog", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SdkEndpoints?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productCatalog")
    stringAdapter.toJson(writer, value.productCatalog)
    writer.name("translations")
    stringAdapter.toJson(writer, value.translations)
    writer.endObject()
  }
}
