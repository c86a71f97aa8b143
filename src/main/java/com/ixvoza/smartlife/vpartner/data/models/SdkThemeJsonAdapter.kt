/*
 * Reads and writes SdkTheme as a flat JSON object of five string fields using Moshi. fromJson
 * matches each key against a fixed options table and passes every value to one shared String
 * adapter. It keeps the results in nullable locals until the object closes, and only then builds
 * SdkTheme, throwing if any field never appeared. toJson writes the five keys back in table order.
 * The key spelling in options, the when branches and toJson must stay in step.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SdkThemeJsonAdapter(moshi: Moshi) : JsonAdapter<SdkTheme>() {
    /**
     * The position in this list is the number selectName returns, so when branches 0 to 4 must
     * follow this order; for example, the key primaryButtonColorEnabled yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
            "primaryButtonColorDisabled",
            "primaryButtonColorEnabled",
            "secondaryButtonColorDisabled",
            "secondaryButtonColorEnabled")

    /**
     * One adapter serves all five fields because they share the String type; the last argument
     * only names a property for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "backgroundColor")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SdkTheme").append(')')
    }

    override fun fromJson(reader: JsonReader): SdkTheme {
        reader.beginObject()
        // The locals start as null so the final check can tell absent keys from keys that were
        // read; a key repeated in the input overwrites the earlier value.
        var backgroundColor: String? = null
        var primaryButtonColorDisabled: String? = null
        var primaryButtonColorEnabled: String? = null
        var secondaryButtonColorDisabled: String? = null
        var secondaryButtonColorEnabled: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under a present key is rejected at once, so the error names the
                    // key that held it.
                    backgroundColor = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                }
                1 -> {
                    primaryButtonColorDisabled = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("primaryButtonColorDisabled", "primaryButtonColorDisabled", reader)
                }
                2 -> {
                    primaryButtonColorEnabled = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("primaryButtonColorEnabled", "primaryButtonColorEnabled", reader)
                }
                3 -> {
                    secondaryButtonColorDisabled = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("secondaryButtonColorDisabled", "secondaryButtonColorDisabled", reader)
                }
                4 -> {
                    secondaryButtonColorEnabled = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("secondaryButtonColorEnabled", "secondaryButtonColorEnabled", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw here reports a key that never appeared; for example, input without
        // backgroundColor fails only after all the other keys were read.
        return SdkTheme(
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                        "backgroundColor", reader),
                primaryButtonColorDisabled =
                        primaryButtonColorDisabled ?: throw Util.missingProperty("primaryButtonColorDisabled",
                                "primaryButtonColorDisabled", reader),
                primaryButtonColorEnabled =
                        primaryButtonColorEnabled ?: throw Util.missingProperty("primaryButtonColorEnabled",
                                "primaryButtonColorEnabled", reader),
                secondaryButtonColorDisabled =
                        secondaryButtonColorDisabled ?: throw Util.missingProperty("secondaryButtonColorDisabled",
                                "secondaryButtonColorDisabled", reader),
                secondaryButtonColorEnabled =
                        secondaryButtonColorEnabled ?: throw Util.missingProperty("secondaryButtonColorEnabled",
                                "secondaryButtonColorEnabled", reader)
        )
    }

    /**
     * Keys are written in a fixed order whatever the input order was, and a null theme is refused
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SdkTheme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("primaryButtonColorDisabled")
        stringAdapter.toJson(writer, value_.primaryButtonColorDisabled)
        writer.name("primaryButtonColorEnabled")
        stringAdapter.toJson(writer, value_.primaryButtonColorEnabled)
        writer.name("secondaryButtonColorDisabled")
        stringAdapter.toJson(writer, value_.secondaryButtonColorDisabled)
        writer.name("secondaryButtonColorEnabled")
        stringAdapter.toJson(writer, value_.secondaryButtonColorEnabled)
        writer.endObject()
    }
}
