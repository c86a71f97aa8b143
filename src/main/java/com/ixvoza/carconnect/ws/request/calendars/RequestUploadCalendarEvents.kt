/*
 * Turns one Event into an upload payload, reading every field once when the object is built. The
 * attendee and reminder lists are the Event's own list objects, not copies.
 */
package com.ixvoza.carconnect.ws.request.calendars

import com.ixvoza.carconnect.data.model.calendar.Attendee
import com.ixvoza.carconnect.data.model.calendar.Event
import com.ixvoza.carconnect.data.model.calendar.Reminder
import java.text.SimpleDateFormat
import java.util.Locale

class RequestUploadCalendarEvents(event: Event) {

    val eventIdentifier: String = event.uuid
    val title: String = event.title
    val availability: String = event.availability
    /**
     * Each date field creates its own SimpleDateFormat with a two-digit day and month, a
     * four-digit year and a 24-hour clock. No time zone is set, so the JVM default zone applies.
     */
    val startDate: String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(event.startDate)
    val endDate: String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(event.endDate)
    val isAllDay: Boolean = event.isAllDay
    val occurrenceDate: String =
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(event.originalDate)
    val isDetached: Boolean = event.isRecurrent
    val status: String = event.status
    val notes: String = event.description
    val calendarIdentifier: String = event.calendarUuid
    val attendees: List<Attendee> = event.attendees
    /**
     * The location string is wrapped so that a serializer writes it as a nested object with a
     * single address field.
     */
    val structuredLocation = StructuredLocation(event.location)
    val alarms: List<Reminder> = event.reminders

    class StructuredLocation(
        val address: String
    )
}
