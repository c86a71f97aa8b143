/*
 * Reads and writes BugReportResponse as a JSON object whose single key id maps to reportId, using
 * Moshi's String adapter. Parsing skips any other keys. The id value is required and must be
 * non-null, since reportId has no default.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BugReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BugReportResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "reportId")

    override fun toString(): String = buildString (39) {
        append("GeneratedJsonAdapter(").append("BugReportResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BugReportResponse {
        reader.beginObject()
        var reportId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws unexpectedNull, naming both the property and the
                    // JSON key.
                    reportId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reportId", "id", reader)
                }
                -1 -> {
                    // Other keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id throws missingProperty after the object is closed.
        return BugReportResponse(reportId
            ?: throw Util.missingProperty("reportId", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BugReportResponse?) {
        // Null values are rejected; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.reportId)
        writer.endObject()
    }
}
