/*
 * Room entity for a calendar whose primary key is id, with its events in a list that defaults to
 * empty.
 */
package com.ixvoza.carconnect.data.model.calendar

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Calendar(
    val uuid: String,
    @PrimaryKey val id: Long,
    val title: String,
    val isOwner: Boolean,
    val events: List<Event> = emptyList()
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy resets it
     * to false.
     */
    var isSynced: Boolean = false
}
