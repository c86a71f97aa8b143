/*
 * Converts MarketConfigs to and from JSON objects with Moshi, matching the three field names by
 * index in a prebuilt options table. Reading collects each field into a nullable local and skips
 * unknown names. The object is built only after the closing brace, so field order in the input
 * does not matter. Writing emits all three fields in a fixed order through one shared string
 * adapter. A JSON null or a missing field throws instead of producing a partial object.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketConfigsJsonAdapter(moshi: Moshi) : JsonAdapter<MarketConfigs>() {
    /**
     * The order of names here fixes the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vdfTermsAndConditions",
            "vdfPrivacyPolicy", "videoCertificationUrl")

    /**
     * One string adapter serves all three fields because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vdfTermsAndConditions")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MarketConfigs").append(')') }

    override fun fromJson(reader: JsonReader): MarketConfigs {
        var vdfTermsAndConditions: String? = null
        var vdfPrivacyPolicy: String? = null
        var videoCertificationUrl: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, which is distinct from an absent key; absent
                // keys are caught after the loop.
                0 -> vdfTermsAndConditions = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vdfTermsAndConditions", "vdfTermsAndConditions",
                            reader)
                1 -> vdfPrivacyPolicy = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vdfPrivacyPolicy", "vdfPrivacyPolicy", reader)
                2 -> videoCertificationUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoCertificationUrl", "videoCertificationUrl",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketConfigs(
                vdfTermsAndConditions = vdfTermsAndConditions ?: throw
                        Util.missingProperty("vdfTermsAndConditions", "vdfTermsAndConditions",
                                reader),
                vdfPrivacyPolicy = vdfPrivacyPolicy ?: throw
                        Util.missingProperty("vdfPrivacyPolicy", "vdfPrivacyPolicy", reader),
                videoCertificationUrl = videoCertificationUrl ?: throw
                        Util.missingProperty("videoCertificationUrl", "videoCertificationUrl",
                                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketConfigs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vdfTermsAndConditions")
        stringAdapter.toJson(writer, value_.vdfTermsAndConditions)
        writer.name("vdfPrivacyPolicy")
        stringAdapter.toJson(writer, value_.vdfPrivacyPolicy)
        writer.name("videoCertificationUrl")
        stringAdapter.toJson(writer, value_.videoCertificationUrl)
        writer.endObject()
    }
}
