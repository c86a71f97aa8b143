/*
 * Reads and writes HomeDoc as a JSON object whose only recognised key is "links", decoded by
 * Moshi's Links adapter. fromJson uses a one-bit mask to record whether that key appeared. If it
 * did, HomeDoc is built directly. Otherwise a cached defaults-aware constructor is found by
 * reflection and told through the mask to use the declared default for links. toJson always writes
 * the links key.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDocJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDoc>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links")

    private val nullableLinksAdapter: JsonAdapter<Links?> =
            moshi.adapter(Links::class.java, emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<HomeDoc>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(HomeDoc)")
    }

    override fun fromJson(reader: JsonReader): HomeDoc {
        var links: Links? = null
        // A cleared bit marks a constructor parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so this holds exactly when links was present, even as a
        // JSON null.
        if (mask0 == -2) {
            return HomeDoc(links = links)
        }
        val localConstructor: Constructor<HomeDoc> = this.constructorRef
                ?: HomeDoc::class.java.getDeclaredConstructor(
                        Links::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // With links absent, mask0 is still -1, so the null passed here is replaced by HomeDoc's
        // default for links, which is also null.
        return localConstructor.newInstance(links, mask0, /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: HomeDoc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
