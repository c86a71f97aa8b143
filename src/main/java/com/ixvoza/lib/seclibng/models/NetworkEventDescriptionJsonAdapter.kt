/*
 * Converts NetworkEventDescription objects to and from a JSON object with Moshi, mapping the
 * property url to the key "endPoint" and tookMs to "responseTimeinMS". Reading walks the object
 * key by key, matching each name against a fixed options table and passing its value to an adapter
 * for that type. It then builds the instance from the two required strings and copies the
 * remaining fields onto it. Writing emits the same keys in a fixed order. The options table order
 * and the indices in fromJson's when branches must stay in step.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkEventDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkEventDescription>() {
    /**
     * Positions in this list are the indices selectName returns, so 0 is "requestDate" and 7 is
     * "responseTimeinMS"; reordering it means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestDate",
        "endPoint",
        "error",
        "protocol",
        "responseCode",
        "responseContentType",
        "responseMessage",
        "responseTimeinMS"
    )

    /**
     * The last argument only names the property in Moshi error messages; this adapter also reads
     * and writes "endPoint".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "requestDate"
    )

    /**
     * Typed nullable, and used for the four optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "responseCode"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "tookMs")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkEventDescription").append(')')
    }

    /**
     * Required keys requestDate and endPoint raise missingProperty when absent and unexpectedNull
     * when null. For nullable fields a separate Set flag records whether the key appeared, so an
     * explicit JSON null overwrites the constructor value while an absent key leaves it untouched.
     */
    override fun fromJson(reader: JsonReader): NetworkEventDescription {
        reader.beginObject()
        var requestDate: String? = null
        var url: String? = null
        var error: String? = null
        var protocol: String? = null
        var errorSet = false
        var protocolSet = false
        var responseCode: Int? = null
        var responseContentType: String? = null
        var responseMessage: String? = null
        var responseContentTypeSet = false
        var responseMessageSet = false
        var tookMs: Long? = null

        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    requestDate = this.stringAdapter.fromJson(reader)
                    if (requestDate == null) {
                        throw Util.unexpectedNull("requestDate", "requestDate", reader)
                    }
                }

                1 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "endPoint", reader)
                    }
                }

                2 -> {
                    error = this.nullableStringAdapter.fromJson(reader)
                    errorSet = true
                }

                3 -> {
                    protocol = this.nullableStringAdapter.fromJson(reader)
                    protocolSet = true
                }

                4 -> {
                    responseCode = this.intAdapter.fromJson(reader)
                    if (responseCode == null) {
                        throw Util.unexpectedNull("responseCode", "responseCode", reader)
                    }
                }
                5 -> {
                    responseContentType = this.nullableStringAdapter.fromJson(reader)
                    responseContentTypeSet = true
                }
                6 -> {
                    responseMessage = this.nullableStringAdapter.fromJson(reader)
                    responseMessageSet = true
                }

                7 -> {
                    tookMs = this.longAdapter.fromJson(reader)
                    if (tookMs == null) {
                        throw Util.unexpectedNull("tookMs", "responseTimeinMS", reader)
                    }
                }

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been consumed.
        if (requestDate == null) throw Util.missingProperty("requestDate", "requestDate", reader)
        if (url == null) throw Util.missingProperty("url", "endPoint", reader)
        return NetworkEventDescription(
            requestDate = requestDate,
            url = url
        ).apply {
            if (errorSet) this.error = error
            if (protocolSet) this.protocol = protocol
            // The Int and Long fields need no flag because a null is rejected while reading; null
            // here means the key was absent, so the value the constructor assigned is kept, e.g.
            // an object without "responseCode" leaves responseCode as NetworkEventDescription sets
            // it.
            this.responseCode = responseCode ?: this.responseCode
            if (responseContentTypeSet) this.responseContentType = responseContentType
            if (responseMessageSet) this.responseMessage = responseMessage
            this.tookMs = tookMs ?: this.tookMs
        }
    }

    /**
     * Nulls are refused here; wrapping this adapter with nullSafe() handles a null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkEventDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestDate")
        this.stringAdapter.toJson(writer, value_.requestDate)
        writer.name("endPoint")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("protocol")
        this.nullableStringAdapter.toJson(writer, value_.protocol)
        writer.name("responseCode")
        this.intAdapter.toJson(writer, value_.responseCode)
        writer.name("responseContentType")
        this.nullableStringAdapter.toJson(writer, value_.responseContentType)
        writer.name("responseMessage")
        this.nullableStringAdapter.toJson(writer, value_.responseMessage)
        writer.name("responseTimeinMS")
        this.longAdapter.toJson(writer, value_.tookMs)
        writer.endObject()
    }
}
