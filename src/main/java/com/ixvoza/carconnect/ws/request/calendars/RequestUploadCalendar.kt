/*
 * Request body for uploading the user's calendars. Gson sends the email under the key "email", and
 * each Calendar is reduced to a CalendarApi with three fields.
 */
package com.ixvoza.carconnect.ws.request.calendars

import com.google.gson.annotations.SerializedName
import com.ixvoza.carconnect.data.model.calendar.Calendar

class RequestUploadCalendar(

    @SerializedName("email")
    val loggedUserEmail: String,
    calendars: List<Calendar>) {

    /**
     * These two constants are added to every upload and do not depend on any constructor argument.
     */
    val app = "Vodafone"
    val source = "Android"

    /**
     * isSubscribed is filled from isOwner, and uuid becomes calendarIdentifier.
     */
    val calendars: List<CalendarApi> =
        calendars.map { CalendarApi(it.uuid, it.title, it.isOwner) }

    class CalendarApi(
        val calendarIdentifier: String,
        val title: String,
        val isSubscribed: Boolean)
}
