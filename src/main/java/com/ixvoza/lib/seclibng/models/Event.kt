/*
 * Holds one event and builds the usual kinds through companion factories. Each factory sets
 * eventType, eventElement and eventDescription and leaves the rest to defaults. Defaults are
 * evaluated in parameter order, so timeStamp is the string of the same time, each event gets a
 * fresh random transactionId and unset text fields read "NA". The var fields are the ones that can
 * change after construction, mask among them. NetworkEvent turns a NetworkEventDescription into
 * custom fields through its Moshi adapter, dropping null fields and turning each value into a
 * string.
 */
package com.ixvoza.lib.seclibng.models

import com.ixvoza.lib.seclibng.enums.AppEventDescription
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.EventType
import com.ixvoza.lib.seclibng.enums.NetworkType
import com.ixvoza.lib.seclibng.enums.Orientation
import com.ixvoza.lib.seclibng.enums.PageEventElement
import com.ixvoza.lib.seclibng.utils.masked
import com.ixvoza.lib.seclibng.utils.moshi
import com.squareup.moshi.JsonClass
import java.util.UUID
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * One analytics event. The parameter order is the one EventJsonAdapter's defaults constructor
 * uses. time is not sent; it is the event's key in the database, and so always encoded.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClass(generateAdapter = true)
data class Event(
    @EncodeDefault val time: Long = System.currentTimeMillis(),
    val eventType: EventType? = null,
    var deviceOrientation: Orientation = Orientation.PORTRAIT,
    val transactionId: String = UUID.randomUUID().toString(),
    val timeStamp: String = time.toString(),
    var sessionId: String = "NA",
    val appState: AppState = AppState.FOREGROUND,
    var eventDescription: String = "NA",
    var eventElement: String = "NA",
    var pageName: String = "NA",
    var subpageName: String = "NA",
    val traceId: String = "NA",
    var userId: String = "NA",
    var netBand: String = "NA",
    var networkType: NetworkType = NetworkType.OFFLINE,
    val hasActivityDetails: Boolean = false,
    @CustomFields var customFields: Map<String, String>? = null,
) {
    /** Masks the free-text fields with the settings' patterns; null masks nothing. */
    fun mask(pii: DynamicPII?) {
        pii ?: return
        eventDescription = eventDescription.masked(pii)
        eventElement = eventElement.masked(pii)
        pageName = pageName.masked(pii)
        subpageName = subpageName.masked(pii)
        // Only the values are masked; keys stay as given, and a null customFields stays null.
        customFields = customFields?.mapValues { it.value.masked(pii) }
    }

    companion object {
        /**
         * Null custom values become "NA", so customFields holds no nulls; a null map stays null.
         */
        fun CustomEvent(
            eventType: EventType,
            eventElement: String,
            eventDescription: String,
            pageName: String,
            subPageName: String,
            custom: Map<String, String?>?,
        ) = Event(
            eventType = eventType, eventElement = eventElement, eventDescription = eventDescription,
            pageName = pageName, subpageName = subPageName, customFields = custom?.mapValues { it.value ?: "NA" },
        )

        /**
         * The components JSON is carried whole as the description under the fixed element
         * "components".
         */
        fun ComponentsEvent(json: String) =
            Event(eventType = EventType.COMPONENTS, eventElement = "components", eventDescription = json)

        /**
         * duration is stored as given, such as Timer.duration's "1.234sec".
         */
        fun TimerEvent(purpose: String, duration: String) =
            Event(eventType = EventType.TIMER, eventElement = purpose, eventDescription = duration)

        /** The request's fields (endPoint, responseCode, ...) are sent flattened as custom fields. */
        fun NetworkEvent(description: NetworkEventDescription) = Event(
            eventType = EventType.NETWORK, eventElement = description.url, eventDescription = description.httpType,
            traceId = description.traceId,
            customFields = (moshi().adapter(NetworkEventDescription::class.java).toJsonValue(description) as Map<*, *>)
                .filterValues { it != null }.map { (k, v) -> "$k" to "$v" }.toMap(),
        )

        /**
         * Only PageEvent and ApplicationEvent set hasActivityDetails; a null activity or fragment
         * name becomes "NA".
         */
        fun PageEvent(activity: String?, fragment: String?, time: String, element: PageEventElement) = Event(
            eventType = EventType.PAGE, eventElement = element.name, eventDescription = time,
            pageName = activity ?: "NA", subpageName = fragment ?: "NA", hasActivityDetails = true,
        )

        /**
         * The description is the enum's name, such as "LAUNCH", and appState comes from the
         * caller.
         */
        fun ApplicationEvent(activity: String?, fragment: String?, description: AppEventDescription, appState: AppState) =
            Event(
                eventType = EventType.APPLICATION, eventElement = "application", eventDescription = description.name,
                appState = appState, pageName = activity ?: "NA", subpageName = fragment ?: "NA", hasActivityDetails = true,
            )
    }
}
