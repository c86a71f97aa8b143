/*
 * Converts LinkDetails to and from a JSON object whose single key is href. Reading collects href
 * and a bit mask of which keys appeared. It then builds the object either through its plain
 * constructor or, when href was absent, through a reflective constructor that lets the class fill
 * in its default. Writing always emits the href name.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<LinkDetails>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LinkDetails").append(')') }

  override fun fromJson(reader: JsonReader): LinkDetails {
    var href: String? = null
    // All bits set means no key has been seen yet; bit 0 is cleared when href is read, even if its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return LinkDetails(
        href = href
      )
    } else {
      // Reached when href was missing, for example {} leaves mask0 at -1; the looked-up
      // constructor is cached in constructorRef for later calls.
      val localConstructor: Constructor<LinkDetails> = this.constructorRef ?:
          LinkDetails::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          href, 
          mask0, 
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
