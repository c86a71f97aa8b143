/*
 * Converts DefaultConfigsPartnerResponse to and from a JSON object with four required keys,
 * passing each value to a Moshi adapter for its type. The constructor resolves the four child
 * adapters once from the given Moshi instance, and both directions reuse them. fromJson reads keys
 * in any order into nullable locals, then checks that all four arrived before building the model,
 * while toJson writes the same four keys in a fixed order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DefaultConfigsPartnerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultConfigsPartnerResponse>() {
    /**
     * The order of these keys sets the indexes that selectName returns: partnerConfigs is 0 and
     * androidVersionControl is 3, matching the when branches in fromJson, so reordering one side
     * without the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("partnerConfigs",
        "partnerMapping", "vPartnerUrls", "androidVersionControl")

    /**
     * Child adapters are looked up with no qualifier annotations, and list fields use a
     * parameterized List type so that each element is read by its element type's adapter.
     */
    private val listOfPartnerConfigAdapter: JsonAdapter<List<PartnerConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PartnerConfig::class.java),
            emptySet(), "partnerConfigs")

    private val listOfPartnerMappingAdapter: JsonAdapter<List<PartnerMapping>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PartnerMapping::class.java),
            emptySet(), "partnerMapping")

    private val vPartnerUrlsAdapter: JsonAdapter<VPartnerUrls> = moshi.adapter(VPartnerUrls::class.java, emptySet(), "vPartnerUrls")

    private val listOfVersionConfigAdapter: JsonAdapter<List<VersionConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VersionConfig::class.java),
            emptySet(), "androidVersionControl")


    /**
     * Capacity 51 is the exact length of the result: 21 characters of prefix, 29 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("DefaultConfigsPartnerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DefaultConfigsPartnerResponse {
        var partnerConfigs: List<PartnerConfig>? = null
        var partnerMapping: List<PartnerMapping>? = null
        var vPartnerUrls: VPartnerUrls? = null
        var androidVersionControl: List<VersionConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> {
                    partnerConfigs = listOfPartnerConfigAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, which is a different error from an
                    // absent key; absent keys are caught after the loop.
                    if (partnerConfigs == null) {
                        throw Util.unexpectedNull("partnerConfigs", "partnerConfigs", reader)
                    }
                }
                1 -> {
                    partnerMapping = listOfPartnerMappingAdapter.fromJson(reader)
                    if (partnerMapping == null) {
                        throw Util.unexpectedNull("partnerMapping", "partnerMapping", reader)
                    }
                }
                2 -> {
                    vPartnerUrls = vPartnerUrlsAdapter.fromJson(reader)
                    if (vPartnerUrls == null) {
                        throw Util.unexpectedNull("vPartnerUrls", "vPartnerUrls", reader)
                    }
                }
                3 -> {
                    androidVersionControl = listOfVersionConfigAdapter.fromJson(reader)
                    if (androidVersionControl == null) {
                        throw Util.unexpectedNull("androidVersionControl", "androidVersionControl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value as the next token, so the loop
                    // would read it as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence can only be judged once the whole object is consumed; for example,
        // {"partnerConfigs":[]} alone fails here on partnerMapping, the first missing key checked.
        if (partnerConfigs == null) {
            throw Util.missingProperty("partnerConfigs", "partnerConfigs", reader)
        }
        if (partnerMapping == null) {
            throw Util.missingProperty("partnerMapping", "partnerMapping", reader)
        }
        if (vPartnerUrls == null) {
            throw Util.missingProperty("vPartnerUrls", "vPartnerUrls", reader)
        }
        if (androidVersionControl == null) {
            throw Util.missingProperty("androidVersionControl", "androidVersionControl", reader)
        }
        return DefaultConfigsPartnerResponse(
                partnerConfigs = partnerConfigs!!, partnerMapping = partnerMapping!!,
                vPartnerUrls = vPartnerUrls!!, androidVersionControl = androidVersionControl!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultConfigsPartnerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list, so every written object has this
        // layout whatever order was read.
        writer.beginObject()
        writer.name("partnerConfigs")
        listOfPartnerConfigAdapter.toJson(writer, value_.partnerConfigs)
        writer.name("partnerMapping")
        listOfPartnerMappingAdapter.toJson(writer, value_.partnerMapping)
        writer.name("vPartnerUrls")
        vPartnerUrlsAdapter.toJson(writer, value_.vPartnerUrls)
        writer.name("androidVersionControl")
        listOfVersionConfigAdapter.toJson(writer, value_.androidVersionControl)
        writer.endObject()
    }
}
