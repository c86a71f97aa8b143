/*
 * Room type converters that store lists of events and pending alarms as JSON text columns with
 * Gson. Each write turns the list into a JSON array, and each read parses it into an array type
 * and then copies it to a list.
 */
package com.ixvoza.carconnect.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.ixvoza.carconnect.data.model.calendar.Event

class MyConverters {
    @TypeConverter
    fun eventsListToJson(value: List<Event>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToEventList(value: String): List<Event> {
        // Parsing into Array<Event> gives Gson a concrete element type, which a generic List class
        // would not carry at runtime.
        val list = Gson().fromJson(value, Array<Event>::class.java).toList()
        return list
    }

    @TypeConverter
    fun pendingAlarmListToJson(value: List<com.ixvoza.carconnect.data.model.Alarm>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToPendingAlarmList(value: String): List<com.ixvoza.carconnect.data.model.Alarm> {
        // A null alarm list is written as the text "null", which parses back to null here and
        // becomes an empty list.
        return Gson().fromJson(value, Array<com.ixvoza.carconnect.data.model.Alarm>::class.java)?.toList() ?: emptyList()
    }
}
