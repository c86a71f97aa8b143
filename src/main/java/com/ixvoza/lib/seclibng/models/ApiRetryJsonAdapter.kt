/*
 * Converts ApiRetry to and from JSON objects with Moshi, reading the keys enabled, limited, count
 * and interval. fromJson records which keys appeared in a bit mask. When all four appear it calls
 * the primary constructor; otherwise it reflectively calls the defaults-aware constructor so that
 * absent fields get ApiRetry's defaults. toJson writes all four keys. The name options, the
 * delegate adapters and the cached constructor are shared by every call.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiRetryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRetry>() {
    /**
     * Each name's index is the value selectName returns and the mask bit that fromJson clears for
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "limited", "count",
            "interval")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * Looked up on first use and then reused; concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiRetry>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ApiRetry").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiRetry {
        // These are placeholders for absent keys, which the defaults-aware constructor ignores
        // wherever the mask bit is still set.
        var enabled: Boolean? = false
        var limited: Boolean? = false
        var count: Int? = 0
        var interval: Int? = 0
        // All bits start set, and bits 0 to 3 mean enabled, limited, count and interval have not
        // been read yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws because no property is nullable, and a repeated key
                    // overwrites the earlier value.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    limited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limited",
                            "limited", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
                            "interval", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // This equals -1 with its low four bits cleared, meaning every key was present.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters have defaults, and none were absent from JSON, so all optional
            // #checkNotNull calls are assured true, but smart-casting is broken; suppress the warning.
            @Suppress("UNCHECKED_CAST")
            return ApiRetry(enabled!!, limited!!, count!!, interval!!)
        } else {
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the four properties followed by the Int default mask and the
                // marker type.
                localConstructor = ApiRetry::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // For example, JSON with only enabled and count leaves mask 0xfffffffa, so limited
            // becomes true and interval becomes Settings.DEFAULT_API_RETRY_INTERVAL.
            return localConstructor.newInstance(enabled, limited, count, interval, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiRetry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every property is written in this fixed order, even when it equals its default.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        writer.name("limited")
        booleanAdapter.toJson(writer, value_.limited)

        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)

        writer.endObject()
    }
}
