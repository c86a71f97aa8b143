/*
 * Reads and writes CustomJson as a JSON object with string keys "customerId" and "screenName",
 * mirroring Moshi's generated adapter layout. Both keys go through one shared String adapter.
 * Reading accepts them in any order and ignores other keys, while writing emits customerId first.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CustomJson>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerId", "screenName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf<Annotation>(), "customerId"
    )

    override fun fromJson(reader: JsonReader): CustomJson {
        var customerId: String? = null
        var screenName: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once through unexpectedNull rather than at the end.
                0 -> customerId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "customerId",
                        "customerId",
                        reader
                    )
                1 -> screenName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "screenName",
                        "screenName",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null, so missingProperty names it; for example
        // {"customerId":"c1"} fails on screenName.
        return CustomJson(
            customerId = customerId
                ?: throw Util.missingProperty("customerId", "customerId", reader),
            screenName = screenName ?: throw Util.missingProperty("screenName", "screenName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomJson?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("screenName")
        stringAdapter.toJson(writer, value_.screenName)
        writer.endObject()
    }

    /**
     * The returned text only identifies the adapter in debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomJson)"
    }
}
