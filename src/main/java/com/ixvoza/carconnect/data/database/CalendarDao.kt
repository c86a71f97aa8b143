package com.ixvoza.carconnect.data.database

import com.ixvoza.carconnect.data.model.calendar.Calendar

interface CalendarDao {
    fun insertCalendars(calendars: List<Calendar>)

    fun getNotSyncedCalendars(): List<Calendar>

    fun getAllCalendars(): List<Calendar>

    /**
     * The result is nullable, so callers must handle a missing calendar.
     */
    fun getCalendar(id: Long): Calendar?

}
