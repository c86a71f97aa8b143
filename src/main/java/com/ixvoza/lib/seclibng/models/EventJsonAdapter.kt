/*
 * Converts Event objects to and from JSON objects whose keys are the hyphenated and x-vf- names
 * listed in options. fromJson reads the object once. It matches each key to a slot, decodes the
 * value with the adapter for its type, and clears one bit of an int mask per constructor parameter
 * it filled. When every key has been seen, the mask equals a fixed pattern and Event is built by a
 * direct call. Otherwise the mask goes to a defaults-aware constructor found by reflection and
 * cached in constructorRef. toJson writes all fifteen keys back in the same order.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.EventType
import com.ixvoza.lib.seclibng.enums.NetworkType
import com.ixvoza.lib.seclibng.enums.Orientation
import java.lang.reflect.Constructor

/**
 * The per-type adapters are resolved from moshi once, when this adapter is built, and are reused
 * for every read and write.
 */
class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "event-type",
            "device-orientation",
            "x-vf-trace-transaction-id",
            "x-vf-trace-timestamp",
            "x-vf-trace-session-id",
            "x-vf-app-state",
            "event-description",
            "event-element",
            "page-name",
            "subpage-name",
            "x-vf-trace-tid",
            "x-vf-user-id",
            "x-vf-net-band",
            "x-vf-net-type",
            "customFields",
    )

    /**
     * Only event-type and customFields may decode to null; every other field throws when its JSON
     * value is null.
     */
    private val nullableEventTypeAdapter: JsonAdapter<EventType?> =
            moshi.adapter(EventType::class.java, emptySet(), "eventType")

    private val orientationAdapter: JsonAdapter<Orientation> =
            moshi.adapter(Orientation::class.java, emptySet(), "deviceOrientation")

    /**
     * This one adapter serves all ten string fields, not just transactionId.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "transactionId")

    private val appStateAdapter: JsonAdapter<AppState> =
            moshi.adapter(AppState::class.java, emptySet(), "appState")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
            moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    /**
     * The lookup carries the CustomFields qualifier, so Moshi must have an adapter registered for
     * that qualifier on a String-to-String map, or building this adapter fails.
     */
    private val nullableMapOfStringStringAtCustomFieldsAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(
                    Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
                    setOf(CustomFields()), "customFields"
            )

    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(Event)")
    }

    /**
     * Each constructor parameter owns the mask bit equal to its index: eventType is bit 1 through
     * networkType at bit 14, customFields is bit 16, while bit 0 (a Long) and bit 15 (a Boolean)
     * never change because no JSON key feeds them.
     */
    override fun fromJson(reader: JsonReader): Event {
        // Each cleared bit marks a constructor parameter (by index) that was present in the JSON
        var mask0 = -1
        // Locals start null, so the mask, not the value, tells a missing key from a present one.
        var eventType: EventType? = null
        var deviceOrientation: Orientation? = null
        var transactionId: String? = null
        var timeStamp: String? = null
        var sessionId: String? = null
        var appState: AppState? = null
        var eventDescription: String? = null
        var eventElement: String? = null
        var pageName: String? = null
        var subpageName: String? = null
        var traceId: String? = null
        var userId: String? = null
        var netBand: String? = null
        var networkType: NetworkType? = null
        var customFields: Map<String, String>? = null
        // Fails unless the next value is a JSON object.
        reader.beginObject()
        // A repeated key is decoded again and its later value replaces the earlier one; its bit is
        // already cleared, so the mask is unchanged.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept and still clears bit 1, so an explicit null overrides
                    // whatever default Event declares for eventType.
                    eventType = nullableEventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                1 -> {
                    deviceOrientation = orientationAdapter.fromJson(reader)
                    if (deviceOrientation == null) {
                        // unexpectedNull builds a JsonDataException naming the property, the JSON
                        // key and the reader's path, so a required field that is present but null
                        // aborts the whole read.
                        throw unexpectedNull(
                                "deviceOrientation",
                                "device-orientation", reader
                        )
                    }
                    // Bit 2 because deviceOrientation is the third constructor parameter, after
                    // the Long at index 0 and eventType at index 1.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                2 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw unexpectedNull(
                                "transactionId",
                                "x-vf-trace-transaction-id", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }

                3 -> {
                    timeStamp = stringAdapter.fromJson(reader)
                    if (timeStamp == null) {
                        throw unexpectedNull(
                                "timeStamp",
                                "x-vf-trace-timestamp", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 4).inv()
                }

                4 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw unexpectedNull(
                                "sessionId",
                                "x-vf-trace-session-id", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 5).inv()
                }

                5 -> {
                    appState = appStateAdapter.fromJson(reader)
                    if (appState == null) {
                        throw unexpectedNull(
                                "appState",
                                "x-vf-app-state", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 6).inv()
                }

                6 -> {
                    eventDescription = stringAdapter.fromJson(reader)
                    if (eventDescription == null) {
                        throw unexpectedNull(
                                "eventDescription",
                                "event-description", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 7).inv()
                }

                7 -> {
                    eventElement = stringAdapter.fromJson(reader)
                    if (eventElement == null) {
                        throw unexpectedNull( "eventElement", "event-element", reader)
                    }
                    mask0 = mask0 and (1 shl 8).inv()
                }

                8 -> {
                    pageName = stringAdapter.fromJson(reader)
                    if (pageName == null) throw unexpectedNull("pageName", "page-name", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                9 -> {
                    subpageName = stringAdapter.fromJson(reader)
                    if (subpageName == null) throw unexpectedNull("subpageName", "subpage-name", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                10 -> {
                    traceId = stringAdapter.fromJson(reader)
                    if (traceId == null) {
                        throw unexpectedNull("traceId", "x-vf-trace-tid", reader)
                    }
                    mask0 = mask0 and (1 shl 11).inv()
                }

                11 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) throw unexpectedNull("userId", "x-vf-user-id", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                12 -> {
                    netBand = stringAdapter.fromJson(reader)
                    if (netBand == null) throw unexpectedNull("netBand", "x-vf-net-band", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                13 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) throw unexpectedNull("networkType", "x-vf-net-type", reader)
                    // networkType is parameter 14; index 15 is the Boolean that no key sets.
                    mask0 = mask0 and (1 shl 14).inv()
                }

                14 -> {
                    customFields = nullableMapOfStringStringAtCustomFieldsAdapter.fromJson(reader)
                    // Bit 16, not 15, since parameter 15 has no JSON key; a JSON null here clears
                    // the bit like any other value.
                    mask0 = mask0 and (1 shl 16).inv()
                }

                -1 -> {
                    // Name and value are both consumed so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1–14 and 16 from -1 leaves bits 0, 15 and 17–31 set, which is 0xfffe8001.
        // Reaching it means each of the fifteen keys appeared with an allowed value. If only
        // customFields is absent, for example, bit 16 stays set, mask0 is 0xffff8001, and the
        // reflective path runs instead.
        if (mask0 == 0xfffe8001.toInt()) {
            // Each required local was assigned and null-checked to reach this point, so the casts
            // hold. The Long and Boolean parameters are left out and take Event's declared
            // defaults.
            return Event(
                    eventType = eventType,
                    deviceOrientation = deviceOrientation as Orientation,
                    transactionId = transactionId as String,
                    timeStamp = timeStamp as String,
                    sessionId = sessionId as String,
                    appState = appState as AppState,
                    eventDescription = eventDescription as String,
                    eventElement = eventElement as String,
                    pageName = pageName as String,
                    subpageName = subpageName as String,
                    traceId = traceId as String,
                    userId = userId as String,
                    netBand = netBand as String,
                    networkType = networkType as NetworkType,
                    customFields = customFields
            )
        }
        // Looked up by the exact parameter list of Kotlin's default-argument constructor: the
        // seventeen declared parameter types, then an int mask and a marker type.
        val localConstructor: Constructor<Event> = this.constructorRef
                ?: Event::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, EventType::class.java, Orientation::class.java,
                        String::class.java, String::class.java, String::class.java, AppState::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, NetworkType::class.java,
                        Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // 0L and false fill the Long and Boolean slots, and each absent field is passed as null.
        // Every one of these still has its mask bit set, so the constructor replaces it with
        // Event's declared default.
        return localConstructor.newInstance(
                0L, eventType, deviceOrientation, transactionId, timeStamp, sessionId, appState,
                eventDescription, eventElement, pageName, subpageName, traceId, userId, netBand,
                networkType, false, customFields, mask0, /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Each value is written under the same key fromJson reads it from, in options order; nothing
     * is written for the Long and Boolean constructor parameters.
     */
    override fun toJson(writer: JsonWriter, value_: Event?) {
        // A null Event is refused here rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event-type")
        // eventType may be null and is passed to its adapter unchanged.
        nullableEventTypeAdapter.toJson(writer, value_.eventType)
        writer.name("device-orientation")
        orientationAdapter.toJson(writer, value_.deviceOrientation)
        writer.name("x-vf-trace-transaction-id")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("x-vf-trace-timestamp")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("x-vf-trace-session-id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("x-vf-app-state")
        appStateAdapter.toJson(writer, value_.appState)
        writer.name("event-description")
        stringAdapter.toJson(writer, value_.eventDescription)
        writer.name("event-element")
        stringAdapter.toJson(writer, value_.eventElement)
        writer.name("page-name")
        stringAdapter.toJson(writer, value_.pageName)
        writer.name("subpage-name")
        stringAdapter.toJson(writer, value_.subpageName)
        writer.name("x-vf-trace-tid")
        stringAdapter.toJson(writer, value_.traceId)
        writer.name("x-vf-user-id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("x-vf-net-band")
        stringAdapter.toJson(writer, value_.netBand)
        writer.name("x-vf-net-type")
        networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("customFields")
        // Like eventType, a null map goes to the qualified adapter as is, so how it appears in the
        // output depends on that adapter and the writer.
        nullableMapOfStringStringAtCustomFieldsAdapter.toJson(writer, value_.customFields)
        writer.endObject()
    }
}
