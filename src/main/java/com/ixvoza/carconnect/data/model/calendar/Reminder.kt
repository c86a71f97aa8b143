/*
 * Holds one reminder's type and integer offset; each Event carries a list of these.
 */
package com.ixvoza.carconnect.data.model.calendar

data class Reminder(
    val type: String,
    val relativeOffset: Int
)
