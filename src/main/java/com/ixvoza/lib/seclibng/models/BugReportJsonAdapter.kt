/*
 * Converts BugReport to and from a JSON object with keys description and timestamp, using Moshi's
 * String and Long adapters for the values. Reading matches keys against a fixed options table and
 * skips unknown keys. A bit mask tracks whether timestamp appeared, so a missing timestamp falls
 * back to the class default. Writing always emits both keys.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BugReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BugReport>() {

    private val options: JsonReader.Options = JsonReader.Options.of("description", "timestamp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "description")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<BugReport>? = null

    override fun toString(): String = buildString (31) {
        append("GeneratedJsonAdapter(").append("BugReport").append(')')
    }

    override fun fromJson(reader: JsonReader): BugReport {
        reader.beginObject()
        var description: String? = null
        var timestamp: Long = 0L
        // Every bit starts set; bit 1 (value 2) stands for the defaulted timestamp parameter and
        // is cleared once that key is read, so -1 with bit 1 cleared gives -3.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for description throws here; an absent key throws later with
                    // missingProperty.
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means timestamp was read, so the primary constructor takes the parsed value
        // directly.
        if (mask == -3) {
            return BugReport(
                description = description ?: throw Util.missingProperty("description", "description", reader),
                timestamp = timestamp
            )
        } else {
            // Otherwise the synthetic defaults constructor is looked up once and cached in the
            // volatile field; the set bit makes it use the default timestamp instead of the 0L
            // passed.
            val ctor: Constructor<BugReport> = constructorRef
                ?: BugReport::class.java.getDeclaredConstructor(String::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return ctor.newInstance(description ?: throw Util.missingProperty("description", "description", reader), timestamp, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BugReport?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
