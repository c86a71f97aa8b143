/*
 * Room data access for Calendar rows: bulk upsert, a query for unsynced rows, and lookups for all
 * rows or one row.
 */
package com.ixvoza.carconnect.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvoza.carconnect.data.model.calendar.Calendar

@Dao
interface CalendarDao {
    /**
     * A calendar that clashes with an existing key replaces the stored row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalendars(calendars: List<Calendar>)

    /**
     * Room stores booleans as integers, so 0 matches calendars whose isSynced is false.
     */
    @Query("SELECT * FROM Calendar WHERE isSynced = 0")
    fun getNotSyncedCalendars(): List<Calendar>

    @Query("SELECT * FROM Calendar")
    fun getAllCalendars(): List<Calendar>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Calendar WHERE id = :id")
    fun getCalendar(id: Long): Calendar?

}
