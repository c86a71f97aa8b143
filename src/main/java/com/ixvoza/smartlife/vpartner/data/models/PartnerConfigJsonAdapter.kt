/*
 * Converts PartnerConfig to and from a JSON object with seven required fields. Each field's value
 * is handed to a Moshi adapter that the constructor obtains once. Reading matches field names
 * against a prebuilt options table, keeps each value in a local variable and skips unknown names.
 * It builds PartnerConfig only after every field has been seen and none was JSON null. Writing
 * emits the same seven names in a fixed order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PartnerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerConfig>() {
    /**
     * The index of each name in this table is the case number that selectName returns in fromJson,
     * so reordering these names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("homeDeeplink", "partnerCode",
            "sdkFeatures", "sdkTheme", "idGatewayScope", "sdkEndpoints", "data")

    /**
     * This one adapter serves all three String fields: homeDeeplink, partnerCode and data.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "homeDeeplink")

    private val sdkFeaturesAdapter: JsonAdapter<SdkFeatures> = moshi.adapter(SdkFeatures::class.java,
            emptySet(), "sdkFeatures")

    private val sdkThemeAdapter: JsonAdapter<SdkTheme> = moshi.adapter(SdkTheme::class.java, emptySet(),
            "sdkTheme")

    /**
     * The type is built as a parameterized List<String> so that the element type survives erasure
     * when Moshi picks the adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "idGatewayScope")

    private val sdkEndpointsAdapter: JsonAdapter<SdkEndpoints> =
            moshi.adapter(SdkEndpoints::class.java, emptySet(), "sdkEndpoints")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PartnerConfig)") }

    override fun fromJson(reader: JsonReader): PartnerConfig = with(reader) {
        var homeDeeplink: String? = null
        var partnerCode: String? = null
        var sdkFeatures: SdkFeatures? = null
        var sdkTheme: SdkTheme? = null
        var idGatewayScope: List<String>? = null
        var sdkEndpoints: SdkEndpoints? = null
        var data: String? = null
        beginObject()
        // selectName returns the table index of a known name and -1 for any other name; for
        // example, "sdkTheme" gives 3. If a name repeats in the input, it is read again and the
        // later value overwrites the earlier one.
        while (hasNext()) when (selectName(options)) {
            0 -> {
                homeDeeplink = stringAdapter.fromJson(this)
                // This check rejects an explicit JSON null. A field that is absent entirely is
                // caught instead by the checks after endObject.
                if (homeDeeplink == null) throw Util.unexpectedNull("homeDeeplink",
                        "homeDeeplink", this)
            }
            1 -> {
                partnerCode = stringAdapter.fromJson(this)
                if (partnerCode == null) throw Util.unexpectedNull("partnerCode", "partnerCode", this)
            }
            2 -> {
                sdkFeatures = sdkFeaturesAdapter.fromJson(this)
                if (sdkFeatures == null) throw Util.unexpectedNull("sdkFeatures", "sdkFeatures", this)
            }
            3 -> {
                sdkTheme = sdkThemeAdapter.fromJson(this)
                if (sdkTheme == null) throw Util.unexpectedNull("sdkTheme", "sdkTheme", this)
            }
            4 -> {
                idGatewayScope = listOfStringAdapter.fromJson(this)
                if (idGatewayScope == null) throw Util.unexpectedNull("idGatewayScope", "idGatewayScope",
                        this)
            }
            5 -> {
                sdkEndpoints = sdkEndpointsAdapter.fromJson(this)
                if (sdkEndpoints == null) throw Util.unexpectedNull("sdkEndpoints", "sdkEndpoints",
                        this)
            }
            6 -> {
                data = stringAdapter.fromJson(this)
                // The error reports the property as data_ while naming the JSON key data.
                if (data == null) throw Util.unexpectedNull("data_", "data", this)
            }
            -1 -> {
                // The unknown name and its value are both consumed, so the reader stays aligned on
                // the next name.
                skipName()
                skipValue()
            }
        }
        endObject()
        // A field never seen leaves its local null and fails here. The checks run in this order,
        // so for an object holding only homeDeeplink the error names partnerCode.
        if (homeDeeplink == null) throw Util.missingProperty("homeDeeplink",
                "homeDeeplink", this)
        if (partnerCode == null) throw Util.missingProperty("partnerCode", "partnerCode", this)
        if (sdkFeatures == null) throw Util.missingProperty("sdkFeatures", "sdkFeatures", this)
        if (sdkTheme == null) throw Util.missingProperty("sdkTheme", "sdkTheme", this)
        if (idGatewayScope == null) throw Util.missingProperty("idGatewayScope", "idGatewayScope", this)
        if (sdkEndpoints == null) throw Util.missingProperty("sdkEndpoints", "sdkEndpoints", this)
        if (data == null) throw Util.missingProperty("data_", "data", this)
        // The arguments are positional and must follow PartnerConfig's constructor order.
        PartnerConfig(homeDeeplink, partnerCode, sdkFeatures, sdkTheme, idGatewayScope,
                sdkEndpoints, data)
    }

    override fun toJson(writer: JsonWriter, value_: PartnerConfig?) {
        // A null PartnerConfig is refused here; output that may be null needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each nested value is written by the same adapter that reads it, so reading and writing
        // use one format per field.
        writer.name("homeDeeplink")
        stringAdapter.toJson(writer, value_.homeDeeplink)
        writer.name("partnerCode")
        stringAdapter.toJson(writer, value_.partnerCode)
        writer.name("sdkFeatures")
        sdkFeaturesAdapter.toJson(writer, value_.sdkFeatures)
        writer.name("sdkTheme")
        sdkThemeAdapter.toJson(writer, value_.sdkTheme)
        writer.name("idGatewayScope")
        listOfStringAdapter.toJson(writer, value_.idGatewayScope)
        writer.name("sdkEndpoints")
        sdkEndpointsAdapter.toJson(writer, value_.sdkEndpoints)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
