/*
 * Converts CopyText to and from a JSON object with string fields "name" and "value", following
 * Moshi's generated-adapter layout. fromJson accepts the keys in any order and skips unknown ones.
 * It throws if either field is null or absent. toJson writes both fields and rejects a null
 * object.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CopyTextJsonAdapter(moshi: Moshi) : JsonAdapter<CopyText>() {
    private val options =
        JsonReader.Options.of("name", "value")

    /**
     * One String adapter serves both fields; the "name" argument only labels it in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf<Annotation>(), "name"
    )

    override fun fromJson(reader: JsonReader): CopyText {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, 0 for "name" and 1 for "value", or -1 for
            // any other key.
            when (reader.selectName(options)) {
                0 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "name",
                        "name",
                        reader
                    )
                1 -> value =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "value__",
                        "value",
                        reader
                    )
                -1 -> {
                    // skipName then skipValue discard an unknown key and its whole value, nested
                    // or not, keeping the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CopyText(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CopyText?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CopyText)"
    }
}
