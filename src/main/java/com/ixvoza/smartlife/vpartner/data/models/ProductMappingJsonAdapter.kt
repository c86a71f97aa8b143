/*
 * Reads and writes ProductMapping as a JSON object of two required strings. fromJson gathers both
 * values in any order, skips unknown names and builds the model only after the object ends. toJson
 * writes productCode, then productName.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [ProductMapping]
 */
class ProductMappingJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMapping>() {
  /**
   * Indexes 0 and 1 in this list are what the when branches below match on.
   */
  private val options = JsonReader.Options.of("productCode", "productName")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productCode")

  /**
   * 36 is the result length: 21 for the prefix, 14 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductMapping").append(')') }

  override fun fromJson(reader: JsonReader): ProductMapping {
    var productCode: String? = null
    var productName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails here at once as an unexpected null, unlike an absent key, which
            // fails later as a missing property.
            productCode = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productCode", "productCode", reader)
        }
        1 -> {
            productName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productName", "productName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"productName":"X"} reaches this point with productCode null and throws
    // missingProperty for productCode.
    return ProductMapping(
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
            reader),
        productName = productName ?: throw Util.missingProperty("productName", "productName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductMapping?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productCode")
    stringAdapter.toJson(writer, value.productCode)
    writer.name("productName")
    stringAdapter.toJson(writer, value.productName)
    writer.endObject()
  }
}
