/*
 * Converts CrashThread values to and from JSON objects with the keys id, main, crashed, name and
 * stack, handing each value to a child adapter taken from the Moshi instance at construction.
 * Reading matches keys by their index in the options table. Every field is nullable, so an absent
 * key and a JSON null both leave the field null, and no key is required.
 */
package com.ixvoza.lib.seclibng.models.crash_report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CrashThreadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrashThread>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering these strings
   * means reordering its when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "main", "crashed", "name",
      "stack")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This one adapter serves both the main and the crashed keys.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "main")

  private val nullableListOfThreadStackTraceAdapter: JsonAdapter<List<ThreadStackTrace>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThreadStackTrace::class.java),
      emptySet(), "stack")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CrashThread").append(')') }

  public override fun fromJson(reader: JsonReader): CrashThread {
    var id: String? = null
    var main: Boolean? = null
    var crashed: Boolean? = null
    var threadName: String? = null
    var stack: List<ThreadStackTrace>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> main = nullableBooleanAdapter.fromJson(reader)
        2 -> crashed = nullableBooleanAdapter.fromJson(reader)
        3 -> threadName = nullableStringAdapter.fromJson(reader)
        4 -> stack = nullableListOfThreadStackTraceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CrashThread(
        id = id,
        main = main,
        crashed = crashed,
        name = threadName,
        stack = stack
        )
  }

  /**
   * All five keys are written in a fixed order, and null fields are passed to the child adapters
   * rather than skipped.
   */
  public override fun toJson(writer: JsonWriter, value_: CrashThread?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("main")
    nullableBooleanAdapter.toJson(writer, value_.main)
    writer.name("crashed")
    nullableBooleanAdapter.toJson(writer, value_.crashed)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("stack")
    nullableListOfThreadStackTraceAdapter.toJson(writer, value_.stack)
    writer.endObject()
  }
}
