/*
 * Converts SdkFeatures to and from a JSON object with one boolean key, vaa, through Moshi.
 * fromJson reads the value with Moshi's Boolean adapter and builds the object only after the
 * closing brace. A missing or null vaa therefore throws instead of taking a default. toJson writes
 * the same single key back.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SdkFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<SdkFeatures>() {
    /**
     * selectName returns 0 for the key vaa and -1 for any other key, which is what the when in
     * fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vaa")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "vaa")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SdkFeatures").append(')')
    }

    override fun fromJson(reader: JsonReader): SdkFeatures {
        reader.beginObject()
        var vaa: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vaa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vaa", "vaa",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SdkFeatures(
            vaa = vaa ?: throw Util.missingProperty("vaa", "vaa", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SdkFeatures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vaa")
        booleanAdapter.toJson(writer, value_.vaa)
        writer.endObject()
    }
}
