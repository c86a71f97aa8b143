/*
 * Converts PartnerMarketConfig to and from a JSON object with Moshi. fromJson matches each name
 * against a fixed option list and keeps the values in local nullables. It builds the model only
 * after the object closes, so the order of fields in the input does not matter. The four string
 * fields are required and non-null, and maxProductIdLength is optional. toJson writes all five
 * names in a fixed order through the same two delegate adapters.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [PartnerMarketConfig]
 */
class PartnerMarketConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerMarketConfig>() {
  /**
   * Positions in this list are the indexes that selectName returns and that the when branches
   * below switch on, so reordering these names means renumbering the branches.
   */
  private val options = JsonReader.Options.of(
      "productCode",
      "productIdLocationDescription",
      "qrCodeLocationDescription",
      "qrCodeLocationImageUrl",
      "maxProductIdLength")

  /**
   * One String adapter serves all four string fields; a JSON null read through it comes back as
   * null and is turned into an error below.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productCode")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null yields a Kotlin
   * null instead of failing.
   */
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "maxProductIdLength")

  /**
   * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PartnerMarketConfig").append(')') }

  override fun fromJson(reader: JsonReader): PartnerMarketConfig {
    var productCode: String? = null
    var productIdLocationDescription: String? = null
    var qrCodeLocationDescription: String? = null
    var qrCodeLocationImageUrl: String? = null
    var maxProductIdLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and a repeated name overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
            productCode = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productCode", "productCode", reader)
        }
        1 -> {
            productIdLocationDescription = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productIdLocationDescription",
                    "productIdLocationDescription", reader)
        }
        2 -> {
            qrCodeLocationDescription = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("qrCodeLocationDescription",
                    "qrCodeLocationDescription", reader)
        }
        3 -> {
            qrCodeLocationImageUrl = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("qrCodeLocationImageUrl", "qrCodeLocationImageUrl",
                    reader)
        }
        4 -> {
            // There is no null check here, so an explicit null and an absent key both leave the
            // field null.
            maxProductIdLength = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, leaving the reader at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that are still null here were never present, so they are reported as missing
    // rather than null; for example, {"productCode":"A"} fails on productIdLocationDescription.
    return PartnerMarketConfig(
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
            reader),
        productIdLocationDescription = productIdLocationDescription ?:
            throw Util.missingProperty("productIdLocationDescription",
            "productIdLocationDescription", reader),
        qrCodeLocationDescription = qrCodeLocationDescription ?:
            throw Util.missingProperty("qrCodeLocationDescription", "qrCodeLocationDescription",
            reader),
        qrCodeLocationImageUrl = qrCodeLocationImageUrl ?:
            throw Util.missingProperty("qrCodeLocationImageUrl", "qrCodeLocationImageUrl", reader),
        maxProductIdLength = maxProductIdLength
    )
  }

  override fun toJson(writer: JsonWriter, value: PartnerMarketConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productCode")
    stringAdapter.toJson(writer, value.productCode)
    writer.name("productIdLocationDescription")
    stringAdapter.toJson(writer, value.productIdLocationDescription)
    writer.name("qrCodeLocationDescription")
    stringAdapter.toJson(writer, value.qrCodeLocationDescription)
    writer.name("qrCodeLocationImageUrl")
    stringAdapter.toJson(writer, value.qrCodeLocationImageUrl)
    // With Moshi's default writer settings, a null maxProductIdLength drops this name from the
    // output; with serializeNulls on, it is written as null.
    writer.name("maxProductIdLength")
    nullableIntAdapter.toJson(writer, value.maxProductIdLength)
    writer.endObject()
  }
}
