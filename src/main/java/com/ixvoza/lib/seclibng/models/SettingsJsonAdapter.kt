/*
 * Converts between JSON objects and Settings using Moshi. fromJson matches each key against a
 * fixed name table and decodes its value with a delegate adapter. It records which keys appeared
 * in a 32-bit mask. When all seventeen appear, it calls the Settings constructor directly;
 * otherwise it calls the Kotlin defaults constructor through reflection so that absent properties
 * take their declared defaults. toJson writes the same seventeen keys from a Settings value. The
 * delegate adapters are resolved once when the adapter is created, and the only state that changes
 * across calls is the cached reflective constructor.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up delegate adapters for Int, the blacklist list,
 * DynamicPII and ApiRetry; the instance itself is not kept as a field.
 */
class SettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Settings>() {
    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    /**
     * A name's position here is the index selectName returns, the branch number in fromJson and
     * the mask bit that branch clears, so adding or reordering a name means changing the branches,
     * the bit constants and the full-mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service_start_delay",
            "flush_interval_seconds", "flush_event_count", "no_events_in_flush",
            "max_events_in_database", "max_number_of_events", "max_number_of_resets",
            "max_attachment_size", "max_attachment_count", "no_user_id_event_age", "blacklist",
            "dynamicPII", "network_retry", "max_description_size", "app_rate_success_interval",
            "app_rate_failure_interval", "app_rate_num_of_sessions")

    /**
     * One Int adapter serves all fourteen integer properties; a JSON null for any of them is
     * rejected in fromJson, not by this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "serviceStartDelay")

    /**
     * Built from a parameterized List<Map<String, String>> type so that Moshi resolves adapters
     * for both the list and its map elements.
     */
    private val listOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>> =
            moshi.adapter<List<Map<String, String>>>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
            emptySet(), "blacklistObject")

    /**
     * Typed as nullable because dynamicPII is the only property whose JSON null is stored instead
     * of rejected.
     */
    private val nullableDynamicPIIAdapter: JsonAdapter<DynamicPII?> =
            moshi.adapter<DynamicPII?>(DynamicPII::class.java, emptySet(), "dynamicPII")

    private val apiRetryAdapter: JsonAdapter<ApiRetry> = moshi.adapter<ApiRetry>(ApiRetry::class.java,
            emptySet(), "apiRetry")

    /**
     * Returns a fixed label naming Settings; the capacity of 30 only presizes the builder.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Settings").append(')')
    }

    /**
     * Expects the reader to be positioned at an object; any key other than dynamicPII holding null
     * throws Moshi's unexpected-null error, which names both the property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): Settings {
        // The Int locals start at 0 only as placeholders: for an absent key the mask bit stays
        // set, and the defaults constructor uses the declared default instead of that argument.
        var serviceStartDelay: Int? = 0
        var flushIntervalSeconds: Int? = 0
        var flushEventCount: Int? = 0
        var flushEventChunk: Int? = 0
        var maxEventsInDB: Int? = 0
        var maxEventsCount: Int? = 0
        var maxResetsCount: Int? = 0
        var maxAttachmentSize: Int? = 0
        var maxAttachmentCount: Int? = 0
        var maxEventAge: Int? = 0
        // An absent blacklist or network_retry is passed as null to the defaults constructor,
        // which again substitutes the default because its bit is still set.
        var blacklistObject: List<Map<String, String>>? = null
        var dynamicPII: DynamicPII? = null
        var apiRetry: ApiRetry? = null
        var maxDescriptionSize: Int? = 0
        var appRateSuccessInterval: Int? = 0
        var appRateFailureInterval: Int? = 0
        var appRateNumOfSessions: Int? = 0
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra fields do not
            // fail parsing; a repeated key overwrites the earlier value, and its bit is already
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    serviceStartDelay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceStartDelay",
                            "service_start_delay", reader)
                    // Clears bit 0; each later branch n clears bit n, e.g. index 9 uses
                    // 0xfffffdff, which is -1 with only the 512 bit removed.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    flushIntervalSeconds =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flushIntervalSeconds",
                            "flush_interval_seconds", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    flushEventCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flushEventCount",
                            "flush_event_count", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    flushEventChunk =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flushEventChunk",
                            "no_events_in_flush", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    maxEventsInDB =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxEventsInDB",
                            "max_events_in_database", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    maxEventsCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxEventsCount",
                            "max_number_of_events", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    maxResetsCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxResetsCount",
                            "max_number_of_resets", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    maxAttachmentSize =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttachmentSize",
                            "max_attachment_size", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    maxAttachmentCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttachmentCount",
                            "max_attachment_count", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    maxEventAge =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxEventAge",
                            "no_user_id_event_age", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    blacklistObject =
                        listOfMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "blacklistObject", "blacklist", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    // No null check here: an explicit JSON null still clears bit 11, so Settings
                    // receives null, not its default, for dynamicPII.
                    dynamicPII = nullableDynamicPIIAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    apiRetry = apiRetryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiRetry",
                            "network_retry", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    maxDescriptionSize =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDescriptionSize",
                            "max_description_size", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                // Read from "app_rate_success_interval" and written under the same name in toJson.
                14 -> {
                    appRateSuccessInterval =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appRateSuccessInterval",
                            "app_rate_success_interval", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    appRateFailureInterval =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appRateFailureInterval",
                            "app_rate_failure_interval", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    appRateNumOfSessions =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appRateNumOfSessions",
                            "app_rate_num_of_sessions", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 is -1 with the low 17 bits cleared, meaning every key from index 0 to 16 was
        // seen; the !! calls cannot fail on this path because each present key either stored a
        // non-null value or threw.
        if (mask0 == 0xfffe0000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Settings(
                    serviceStartDelay!!,
                    flushIntervalSeconds!!,
                    flushEventCount!!,
                    flushEventChunk!!,
                    maxEventsInDB!!,
                    maxEventsCount!!,
                    maxResetsCount!!,
                    maxAttachmentSize!!,
                    maxAttachmentCount!!,
                    maxEventAge!!,
                    blacklistObject!!,
                    dynamicPII,
                    apiRetry!!,
                    maxDescriptionSize!!,
                    appRateSuccessInterval!!,
                    appRateFailureInterval!!,
                    appRateNumOfSessions!!
            )
        } else {
            // Reached when any key is missing, e.g. only service_start_delay and blacklist present
            // gives mask0 = 0xfffffffe and then 0xfffffbfe. The lookup asks for the seventeen
            // property types plus an Int mask and a marker, in Settings' parameter order; if that
            // list drifts from Settings, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Settings> = this.constructorRef
            ?: Settings::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, DynamicPII::class.java, ApiRetry::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the primary constructor order, then the mask and then null for the
            // marker parameter; the constructor uses the declared default wherever a mask bit is
            // still set, and an exception thrown inside Settings surfaces wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                    serviceStartDelay,
                    flushIntervalSeconds,
                    flushEventCount,
                    flushEventChunk,
                    maxEventsInDB,
                    maxEventsCount,
                    maxResetsCount,
                    maxAttachmentSize,
                    maxAttachmentCount,
                    maxEventAge,
                    blacklistObject,
                    dynamicPII,
                    apiRetry,
                    maxDescriptionSize,
                    appRateSuccessInterval,
                    appRateFailureInterval,
                    appRateNumOfSessions,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null Settings outright, so writing a nullable value needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key under the name fromJson reads, so this output parses back with all mask
        // bits cleared and takes the direct constructor path, unless the writer drops a null
        // dynamicPII.
        writer.beginObject()
        writer.name("service_start_delay")
        intAdapter.toJson(writer, value_.serviceStartDelay)
        writer.name("flush_interval_seconds")
        intAdapter.toJson(writer, value_.flushIntervalSeconds)
        writer.name("flush_event_count")
        intAdapter.toJson(writer, value_.flushEventCount)
        writer.name("no_events_in_flush")
        intAdapter.toJson(writer, value_.flushEventChunk)
        writer.name("max_events_in_database")
        intAdapter.toJson(writer, value_.maxEventsInDB)
        writer.name("max_number_of_events")
        intAdapter.toJson(writer, value_.maxEventsCount)
        writer.name("max_number_of_resets")
        intAdapter.toJson(writer, value_.maxResetsCount)
        writer.name("max_attachment_size")
        intAdapter.toJson(writer, value_.maxAttachmentSize)
        writer.name("max_attachment_count")
        intAdapter.toJson(writer, value_.maxAttachmentCount)
        writer.name("no_user_id_event_age")
        intAdapter.toJson(writer, value_.maxEventAge)
        writer.name("blacklist")
        listOfMapOfStringStringAdapter.toJson(writer, value_.blacklistObject)
        writer.name("dynamicPII")
        nullableDynamicPIIAdapter.toJson(writer, value_.dynamicPII)
        writer.name("network_retry")
        apiRetryAdapter.toJson(writer, value_.apiRetry)
        writer.name("max_description_size")
        intAdapter.toJson(writer, value_.maxDescriptionSize)
        writer.name("app_rate_success_interval")
        intAdapter.toJson(writer, value_.appRateSuccessInterval)
        writer.name("app_rate_failure_interval")
        intAdapter.toJson(writer, value_.appRateFailureInterval)
        writer.name("app_rate_num_of_sessions")
        intAdapter.toJson(writer, value_.appRateNumOfSessions)
        writer.endObject()
    }
}
