/*
 * Reads and writes LanguageConfigsPartnerResponse as a JSON object with three required keys,
 * delegating each value to a child Moshi adapter built once in the constructor. fromJson collects
 * values into nullable locals in whatever order keys appear and skips keys it does not know. It
 * rejects explicit nulls while reading and absent keys after reading, then builds the model.
 * toJson refuses a null value and emits the three keys in a fixed order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LanguageConfigsPartnerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LanguageConfigsPartnerResponse>() {
    /**
     * selectName returns a key's position in this list, so marketConfigs is 0,
     * partnerMarketConfigs is 1 and productMapping is 2, and these indexes must stay in step with
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketConfigs",
        "partnerMarketConfigs", "productMapping")

    /**
     * marketConfigs is a single object rather than a list, so it uses a plain class adapter; the
     * other two fields wrap their element types in List.
     */
    private val marketConfigsAdapter: JsonAdapter<MarketConfigs> = moshi.adapter(MarketConfigs::class.java, emptySet(), "marketConfigs")

    private val listOfPartnerMarketConfigAdapter: JsonAdapter<List<PartnerMarketConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PartnerMarketConfig::class.java),
            emptySet(), "partnerMarketConfigs")

    private val listOfProductMappingAdapter: JsonAdapter<List<ProductMapping>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductMapping::class.java),
            emptySet(), "productMapping")

    /**
     * 52 equals 21 characters of prefix, 30 of the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LanguageConfigsPartnerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LanguageConfigsPartnerResponse {
        var marketConfigs: MarketConfigs? = null
        var partnerMarketConfigs: List<PartnerMarketConfig>? = null
        var productMapping: List<ProductMapping>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value read is the one kept.
            when (reader.selectName(options)) {
                0 -> {
                    marketConfigs = marketConfigsAdapter.fromJson(reader)
                    // A key present with a null value is reported here as unexpected null, whereas
                    // a missing key reaches the missingProperty checks instead.
                    if (marketConfigs == null) {
                        throw Util.unexpectedNull("marketConfigs", "marketConfigs", reader)
                    }
                }
                1 -> {
                    partnerMarketConfigs = listOfPartnerMarketConfigAdapter.fromJson(reader)
                    if (partnerMarketConfigs == null) {
                        throw Util.unexpectedNull("partnerMarketConfigs", "partnerMarketConfigs", reader)
                    }
                }
                2 -> {
                    productMapping = listOfProductMappingAdapter.fromJson(reader)
                    if (productMapping == null) {
                        throw Util.unexpectedNull("productMapping", "productMapping", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name and ignores unknown
                    // fields of any shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in declaration order, so {"productMapping":[]} fails on marketConfigs first,
        // even though partnerMarketConfigs is also missing.
        if (marketConfigs == null) {
            throw Util.missingProperty("marketConfigs", "marketConfigs", reader)
        }
        if (partnerMarketConfigs == null) {
            throw Util.missingProperty("partnerMarketConfigs", "partnerMarketConfigs", reader)
        }
        if (productMapping == null) {
            throw Util.missingProperty("productMapping", "productMapping", reader)
        }
        return LanguageConfigsPartnerResponse(
                marketConfigs = marketConfigs!!, partnerMarketConfigs = partnerMarketConfigs!!,
                productMapping = productMapping!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanguageConfigsPartnerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed here and does not depend on the order the keys were read in.
        writer.beginObject()
        writer.name("marketConfigs")
        marketConfigsAdapter.toJson(writer, value_.marketConfigs)
        writer.name("partnerMarketConfigs")
        listOfPartnerMarketConfigAdapter.toJson(writer, value_.partnerMarketConfigs)
        writer.name("productMapping")
        listOfProductMappingAdapter.toJson(writer, value_.productMapping)
        writer.endObject()
    }
}
