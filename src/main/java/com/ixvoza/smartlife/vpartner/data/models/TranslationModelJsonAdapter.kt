/*
 * Converts between a JSON object and TranslationModel for Moshi, handing the copyTexts array to a
 * List<CopyText> adapter taken from the supplied Moshi instance. Reading walks the object's names,
 * keeps only copyTexts and skips every other name with its value. Writing emits an object with
 * that one field. A null or absent copyTexts makes reading throw, and writing a null model throws
 * unless the adapter is wrapped with nullSafe().
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TranslationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationModel>() {
    /**
     * selectName returns index 0 for copyTexts and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("copyTexts")

    private val listOfCopyTextAdapter: JsonAdapter<List<CopyText>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CopyText::class.java),
            emptySet(), "copyTexts")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TranslationModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TranslationModel {
        var copyTexts: List<CopyText>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated copyTexts key overwrites the earlier list, while an explicit JSON
                // null throws at once.
                0 -> copyTexts = listOfCopyTextAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("copyTexts", "copyTexts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no copyTexts key, such as {}, throws a missing-property error here.
        return TranslationModel(
            copyTexts = copyTexts ?: throw Util.missingProperty("copyTexts", "copyTexts",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("copyTexts")
        listOfCopyTextAdapter.toJson(writer, value_.copyTexts)
        writer.endObject()
    }
}
