/*
 * Holds one attendee's name and email; each Event carries a list of these.
 */
package com.ixvoza.carconnect.data.model.calendar

data class Attendee(
    val name: String,
    val email: String
)
