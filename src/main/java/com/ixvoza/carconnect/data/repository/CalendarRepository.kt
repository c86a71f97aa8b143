/*
 * Reads calendars from the device calendar provider, attaching to each its events and to each
 * event its attendees and reminders, and turns the provider's numeric codes into strings.
 * getDeviceCalendars drives the chain: for every calendar row it queries events, and for every
 * event it queries attendees and reminders, so one call runs many nested, synchronous queries.
 * UUIDs come from matching rows already stored in the local database, so identities stay stable
 * across reads, and a fresh random UUID is used when none is stored. Other methods read and write
 * that database or send upload requests through WebServiceClient, reporting failure as false
 * rather than throwing.
 */
package com.ixvoza.carconnect.data.repository

import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract

import com.ixvoza.carconnect.data.database.AppDatabase
import com.ixvoza.carconnect.data.model.calendar.Attendee
import com.ixvoza.carconnect.data.model.calendar.Calendar
import com.ixvoza.carconnect.data.model.calendar.Event
import com.ixvoza.carconnect.data.model.calendar.Reminder
import com.ixvoza.carconnect.utils.toBoolean
import com.ixvoza.carconnect.ws.WebServiceClient
import com.ixvoza.carconnect.ws.request.calendars.RequestUploadCalendar
import com.ixvoza.carconnect.ws.request.calendars.RequestUploadCalendarEvents

import java.io.IOException
import java.util.Date
import java.util.UUID

/**
 * Each index is a position in the matching projection array below. For example,
 * CALENDAR_ACCESS_LEVEL_INDEX = 2 reads the third column of calendarProjection, so reordering a
 * projection without updating these indices reads the wrong columns.
 */
private const val CALENDAR_ID_INDEX = 0
private const val CALENDAR_TITLE_INDEX = 1
private const val CALENDAR_ACCESS_LEVEL_INDEX = 2
private const val EVENT_ID_INDEX = 0
private const val EVENT_TITLE_INDEX = 1
private const val EVENT_AVAILABILITY_INDEX = 2
private const val EVENT_LOCATION_INDEX = 3
private const val EVENT_DTSTART_INDEX = 4
private const val EVENT_DTEND_INDEX = 5
private const val EVENT_ALL_DAY_INDEX = 6
private const val EVENT_ORIGINAL_INSTANCE_TIME_INDEX = 7
private const val EVENT_RRULE_INDEX = 8
private const val EVENT_STATUS_INDEX = 9
private const val EVENT_DESCRIPTION_INDEX = 10
private const val ATTENDEES_NAME_INDEX = 0
private const val ATTENDEES_EMAIL_INDEX = 1
private const val REMINDERS_METHOD_INDEX = 0
private const val REMINDERS_MINUTES_INDEX = 1
/**
 * Provider code values that the when expressions below compare against; any code not listed here
 * falls into that expression's else branch.
 */
private const val AVAILABILITY_BUSY = 0
private const val AVAILABILITY_FREE = 1
private const val STATUS_CONFIRMED = 1
private const val STATUS_CANCELED = 2
private const val REMINDER_METHOD_ALERT = 1
private const val REMINDER_METHOD_EMAIL = 2
private const val CALENDAR_ACCESS_LEVEL_OWNER = 700

class CalendarRepository(private val appContext: Context) {

    /**
     * Column order here fixes the CALENDAR_* indices.
     */
    private val calendarProjection = arrayOf(CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL)

    /**
     * Column order here fixes the EVENT_* indices, from _ID at 0 to DESCRIPTION at 10.
     */
    private val eventsProjection = arrayOf(CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.AVAILABILITY,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.STATUS,
            CalendarContract.Events.DESCRIPTION)

    private val attendeesProjection =
            arrayOf(CalendarContract.Attendees.ATTENDEE_NAME,
                    CalendarContract.Attendees.ATTENDEE_EMAIL)

    private val remindersProjection =
            arrayOf(CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.MINUTES)

    private val appDatabase = AppDatabase.getInstance(appContext)

    /**
     * Returns an empty list when the resolver or the query yields null, since every cursor step is
     * guarded by the safe call.
     */
    fun getDeviceCalendars(): List<Calendar> {
        val calendarsList = arrayListOf<Calendar>()
        val query = appContext.contentResolver?.query(CalendarContract.Calendars.CONTENT_URI,
                calendarProjection,
                null,
                null,
                null)

        query?.apply {

            while (moveToNext()) {
                // Don't save Festivos en España calendar
                if (isFestivosEnEspana(this)) continue

                val id = getLong(CALENDAR_ID_INDEX)
                // The UUID is resolved before the events so that every event it creates carries
                // its calendar's UUID.
                val uuid = getCalendarUuid(id)
                val title = getString(CALENDAR_TITLE_INDEX)
                // Only the exact owner level counts, so any other access level, such as 600, gives
                // false.
                val isOwner = getInt(CALENDAR_ACCESS_LEVEL_INDEX) == CALENDAR_ACCESS_LEVEL_OWNER
                val events = getDeviceEvents(id, uuid)
                calendarsList.add(Calendar(uuid, id, title, isOwner, events))
            }
        }
        query?.close()
        return calendarsList
    }

    // The calendar is recognised by its title only
    private fun isFestivosEnEspana(cursor: Cursor): Boolean =
            cursor.getString(CALENDAR_TITLE_INDEX) == "Festivos en España"

    /**
     * Loads only the events of one calendar, binding its id to the selection placeholder as a
     * string argument.
     */
    private fun getDeviceEvents(calendarId: Long, calendarUuid: String): List<Event> {
        val eventsList = arrayListOf<Event>()
        val query = appContext.contentResolver?.query(CalendarContract.Events.CONTENT_URI,
                eventsProjection,
                "((${CalendarContract.Events.CALENDAR_ID} = ?))",
                arrayOf(calendarId.toString()), null)
        query?.apply {
            while (moveToNext()) {
                val id = getLong(EVENT_ID_INDEX)
                val uuid = getEventUuid(calendarId, id)
                val title = getString(EVENT_TITLE_INDEX)
                // Maps provider availability codes to strings: 0 gives "busy", 1 gives "free", and
                // any other value, for example 2, gives "tentative".
                val availability = when (getInt(EVENT_AVAILABILITY_INDEX)) {
                    AVAILABILITY_BUSY -> "busy"
                    AVAILABILITY_FREE -> "free"
                    else -> "tentative"
                }
                // A missing location or description becomes an empty string.
                val location = getString(EVENT_LOCATION_INDEX) ?: ""
                // DTSTART and DTEND are milliseconds since the epoch, which Date takes directly.
                val startDate = Date(getLong(EVENT_DTSTART_INDEX))
                val endDate = Date(getLong(EVENT_DTEND_INDEX))
                val allDay = getInt(EVENT_ALL_DAY_INDEX).toBoolean()
                val originalSyncTime = Date(getLong(EVENT_ORIGINAL_INSTANCE_TIME_INDEX))
                // Marks the event as repeating only when the RRULE column holds a value.
                val repeatEvent = !isNull(EVENT_RRULE_INDEX) && getString(EVENT_RRULE_INDEX) != null
                // Maps status codes the same way: 1 gives "confirmed", 2 gives "canceled", and any
                // other code, including 0, gives "tentative".
                val status = when (getInt(EVENT_STATUS_INDEX)) {
                    STATUS_CONFIRMED -> "confirmed"
                    STATUS_CANCELED -> "canceled"
                    else -> "tentative"
                }
                val description = getString(EVENT_DESCRIPTION_INDEX) ?: ""
                // Reads the event's _ID column again, so these nested queries use the same value
                // as id.
                val attendees = getAttendees(getLong(EVENT_ID_INDEX))
                val reminders = getReminders(getLong(EVENT_ID_INDEX))
                eventsList.add(Event(uuid,
                        id,
                        title,
                        availability,
                        location,
                        startDate,
                        endDate,
                        allDay,
                        originalSyncTime,
                        repeatEvent,
                        status,
                        description,
                        calendarId,
                        calendarUuid,
                        attendees,
                        reminders))
            }
        }
        query?.close()
        return eventsList
    }

    /**
     * Gathers the name and email of every attendee row for the event. An empty list results when
     * the query returns no cursor.
     */
    private fun getAttendees(eventId: Long): List<Attendee> {
        val attendees = arrayListOf<Attendee>()
        val query = appContext.contentResolver?.query(CalendarContract.Attendees.CONTENT_URI,
                attendeesProjection,
                "((${CalendarContract.Attendees.EVENT_ID} = ?))",
                arrayOf(eventId.toString()),
                null)
        query?.apply {
            while (moveToNext()) {
                val name = getString(ATTENDEES_NAME_INDEX)
                val email = getString(ATTENDEES_EMAIL_INDEX)
                attendees.add(Attendee(name, email))
            }
        }
        query?.close()
        return attendees
    }

    /**
     * Gathers every reminder row for the event, mapping method 1 to "display", method 2 to "email"
     * and anything else to "default".
     */
    private fun getReminders(eventId: Long): List<Reminder> {
        val reminders = arrayListOf<Reminder>()
        val query = appContext.contentResolver?.query(CalendarContract.Reminders.CONTENT_URI,
                remindersProjection,
                "((${CalendarContract.Reminders.EVENT_ID} = ?))",
                arrayOf(eventId.toString()),
                null)
        query?.apply {
            while (moveToNext()) {
                val method = when (getInt(REMINDERS_METHOD_INDEX)) {
                    REMINDER_METHOD_ALERT -> "display"
                    REMINDER_METHOD_EMAIL -> "email"
                    else -> "default"
                }
                // Device stores reminders in minutes; converted to seconds
                val minutes = getInt(REMINDERS_MINUTES_INDEX) * 60
                reminders.add(Reminder(method, minutes))
            }
        }
        query?.close()
        return reminders
    }

    /**
     * Returns what the database holds, which may differ from the device until
     * saveCalendarsToDatabase stores a fresh read.
     */
    fun getAllDatabaseCalendars(): List<Calendar> = appDatabase.calendarDao().getAllCalendars()

    fun getNotSyncedCalendars(): List<Calendar> = appDatabase.calendarDao().getNotSyncedCalendars()

    /**
     * Stores the calendars and the events they contain, which later lets getCalendarUuid and
     * getEventUuid reuse their UUIDs.
     */
    fun saveCalendarsToDatabase(calendars: List<Calendar>) {
        appDatabase.calendarDao().insertCalendars(calendars)
    }

    /**
     * Without a stored row for this device id, each call returns a different random UUID.
     */
    private fun getCalendarUuid(calendarId: Long): String {
        val calendar = appDatabase.calendarDao().getCalendar(calendarId)
        return calendar?.uuid ?: UUID.randomUUID().toString()
    }

    /**
     * Looks the event up by device id inside the stored calendar, reading the calendar once per
     * event. A missing calendar, missing events or no match all lead to a new random UUID.
     */
    private fun getEventUuid(calendarId: Long, eventId: Long): String {
        val calendar = appDatabase.calendarDao().getCalendar(calendarId)
        val eventsById = calendar?.events?.filter { it.id == eventId }
        return eventsById?.let { if (it.isNotEmpty()) it[0].uuid else UUID.randomUUID().toString() }
                ?: UUID.randomUUID().toString()
    }

    /**
     * The call runs synchronously. It returns true only when a response arrives and reports
     * success, and returns false when the request throws an IOException or RuntimeException, after
     * printing the stack trace.
     */
    fun uploadCalendars(calendars: RequestUploadCalendar): Boolean {
        val serviceResponse =
                WebServiceClient.getResourcesInterfaceCalendar().uploadCalendars(calendars)
        var isSuccessful = false
        try {
            isSuccessful = serviceResponse.execute().isSuccessful
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        }

        return isSuccessful
    }

    /**
     * Follows the same synchronous pattern as uploadCalendars, sending the whole list of events in
     * one request.
     */
    fun uploadCalendarEvents(events: List<RequestUploadCalendarEvents>): Boolean {
        val serviceResponse =
                WebServiceClient.getResourcesInterfaceCalendar().uploadCalendarEvents(events)
        var isSuccessful = false
        try {
            isSuccessful = serviceResponse.execute().isSuccessful
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        }

        return isSuccessful
    }
}
