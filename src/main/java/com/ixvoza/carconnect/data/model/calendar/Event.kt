/*
 * Plain data class for one calendar event, tied back to its calendar by both calendarId and
 * calendarUuid, with attendees and reminders defaulting to empty lists.
 */
package com.ixvoza.carconnect.data.model.calendar

import java.util.Date

data class Event(
    val uuid: String,
    val id: Long,
    val title: String,
    val availability: String,
    val location: String,
    val startDate: Date,
    val endDate: Date,
    val isAllDay: Boolean,
    val originalDate: Date,
    val isRecurrent: Boolean,
    val status: String,
    val description: String,
    val calendarId: Long,
    val calendarUuid: String,
    val attendees: List<Attendee> = emptyList(),
    val reminders: List<Reminder> = emptyList()
)
