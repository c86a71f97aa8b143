/*
 * Reads and writes PartnerMapping as a JSON object with partnerCode and partnerName keys, both of
 * which are required non-null strings. fromJson collects the values in any key order and skips
 * unknown keys. It builds the object only after the whole JSON object is consumed, and toJson
 * writes both keys in a fixed order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerMappingJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerMapping>() {
    private val options: JsonReader.Options = JsonReader.Options.of("partnerCode", "partnerName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "partnerCode")

    /**
     * The capacity of 36 is 21 + 14 + 1, the length of the built text.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PartnerMapping").append(')') }

    override fun fromJson(reader: JsonReader): PartnerMapping {
        var partnerCode: String? = null
        var partnerName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, while a later duplicate key overwrites the earlier
                // value.
                0 -> partnerCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("partnerCode", "partnerCode", reader)
                1 -> partnerName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("partnerName", "partnerName", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject. For example, an object lacking
        // partnerName fails with missingProperty naming that key.
        return PartnerMapping(
            partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partnerCode", reader),
            partnerName = partnerName ?: throw Util.missingProperty("partnerName", "partnerName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PartnerMapping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partnerCode")
        stringAdapter.toJson(writer, value_.partnerCode)
        writer.name("partnerName")
        stringAdapter.toJson(writer, value_.partnerName)
        writer.endObject()
    }
}
