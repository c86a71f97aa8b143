/*
 * Reads and writes ExceptionDetails as a JSON object with a required name and an optional
 * code_name. fromJson records in a bitmask which defaulted parameters the input supplied. When all
 * of them were supplied, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, which it finds by reflection and caches in a volatile field.
 */
package com.ixvoza.lib.seclibng.models.crash_report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class ExceptionDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExceptionDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "codeName")

  /**
   * Concurrent first calls may each look the constructor up, but every call stores an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<ExceptionDetails>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExceptionDetails").append(')') }

  public override fun fromJson(reader: JsonReader): ExceptionDetails {
    var name: String? = null
    var codeName: String? = null
    // Every bit starts set, which means use the default; for example, the input {"name":"X"}
    // leaves it at -1, so codeName takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for name fails here, while a missing name fails only after the
          // object is closed.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          codeName = nullableStringAdapter.fromJson(reader)
          // Clear bit 1 to mark the defaulted code_name parameter as supplied
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      return ExceptionDetails(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        codeName = codeName
      )
    } else {
      // This branch is reached when code_name was absent; the mask tells the constructor to fill
      // that parameter with its default, and the trailing null fills the marker slot.
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = ExceptionDetails::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      }
      this.constructorRef = localConstructor
      val result = localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        codeName,
        mask0,
        null
      )
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExceptionDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code_name")
    nullableStringAdapter.toJson(writer, value_.codeName)
    writer.endObject()
  }
}
