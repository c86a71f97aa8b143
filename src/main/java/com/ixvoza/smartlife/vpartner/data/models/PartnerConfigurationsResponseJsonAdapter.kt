/*
 * Converts between a JSON object with ten string-valued keys and PartnerConfigurationsResponse, in
 * the style of Moshi code generation. fromJson reads keys in any order, skips unknown ones, and
 * records in a bit mask which of the ten it saw. When all ten were present it calls the primary
 * constructor; otherwise it calls a reflected defaults constructor that is cached in
 * constructorRef. toJson writes every property back under the same keys in one fixed order, and
 * one shared String adapter handles every value in both directions.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerConfigurationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerConfigurationsResponse>() {
    /**
     * Order matters here: selectName returns the index of a name in this list, and index n picks
     * both the matching when branch and the mask bit n that the branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("de-configs",
            "default-configs", "es-configs", "gb-configs", "gr-configs", "ie-configs", "it-configs",
            "nl-configs", "pt-configs", "za-configs")

    /**
     * This one adapter is shared by all ten properties for reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "de")

    @Volatile
    private var constructorRef: Constructor<PartnerConfigurationsResponse>? = null

    /**
     * The capacity of 51 matches the built text: 21 characters for the prefix, 29 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PartnerConfigurationsResponse").append(')') }

    override fun fromJson(reader: JsonReader): PartnerConfigurationsResponse {
        var de: String? = null
        var defaultConfigs: String? = null
        var es: String? = null
        var gb: String? = null
        var gr: String? = null
        var ie: String? = null
        var it: String? = null
        var nl: String? = null
        var pt: String? = null
        var za: String? = null
        // The mask starts with every bit set, and each key read clears its own bit. A repeated key
        // therefore overwrites the earlier value, while its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, naming both the Kotlin and JSON names, rather than
                    // being treated as a missing key.
                    de = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("de", "de-configs", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    defaultConfigs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultConfigs", "default-configs", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    es = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("es", "es-configs", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    gb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gb", "gb-configs", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    gr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gr", "gr-configs", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    ie = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ie", "ie-configs", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    it = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("it", "it-configs", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    nl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nl", "nl-configs", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    pt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pt", "pt-configs", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    za = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("za", "za-configs", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All ten properties were present, so no constructor defaults are needed
        if (mask0 == -1024) {
            return PartnerConfigurationsResponse(
                de!!,
                defaultConfigs!!,
                es!!,
                gb!!,
                gr!!,
                ie!!,
                it!!,
                nl!!,
                pt!!,
                za!!
            )
        } else {
            // This branch is reached when any key was absent. It looks up the Kotlin defaults
            // constructor, which takes the ten Strings, the mask as an int and a marker parameter;
            // set bits tell it which arguments to replace with defaults. For example, if only
            // de-configs and es-configs are present, mask0 = -1 & ~1 & ~4 = -6, so the other eight
            // positions, passed as null, take their defaults.
            val localConstructor: Constructor<PartnerConfigurationsResponse> =
                this.constructorRef ?: PartnerConfigurationsResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                de,
                defaultConfigs,
                es,
                gb,
                gr,
                ie,
                it,
                nl,
                pt,
                za,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartnerConfigurationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are always emitted, so reading this output back clears every bit and takes
        // the direct constructor path.
        writer.beginObject()
        writer.name("de-configs")
        stringAdapter.toJson(writer, value_.de)
        writer.name("default-configs")
        stringAdapter.toJson(writer, value_.defaultConfigs)
        writer.name("es-configs")
        stringAdapter.toJson(writer, value_.es)
        writer.name("gb-configs")
        stringAdapter.toJson(writer, value_.gb)
        writer.name("gr-configs")
        stringAdapter.toJson(writer, value_.gr)
        writer.name("ie-configs")
        stringAdapter.toJson(writer, value_.ie)
        writer.name("it-configs")
        stringAdapter.toJson(writer, value_.it)
        writer.name("nl-configs")
        stringAdapter.toJson(writer, value_.nl)
        writer.name("pt-configs")
        stringAdapter.toJson(writer, value_.pt)
        writer.name("za-configs")
        stringAdapter.toJson(writer, value_.za)
        writer.endObject()
    }
}
