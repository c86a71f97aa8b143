/*
 * Room access to event_table, used as a queue ordered by ROWID. Events are inserted without
 * overwriting, read oldest first, and counted through a flow. They are removed from the oldest end
 * or by age.
 */
package com.ixvoza.lib.seclibng.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EventDao {
    /**
     * Returns -1 when an event with the same time is stored, so the caller can retry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEvent(event: Record): Long

    @Delete
    suspend fun deleteEvents(events: List<Record>)

    @Query("SELECT event FROM event_table ORDER BY ROWID ASC LIMIT :count")
    suspend fun getOldestEvents(count: Int): List<String>

    @Query("SELECT COUNT(*) FROM event_table")
    fun getEventsCount(): Flow<Int>

    @Query("DELETE FROM event_table")
    suspend fun deleteAll()

    @Query("DELETE FROM event_table WHERE ROWID = (SELECT ROWID FROM event_table ORDER BY ROWID ASC LIMIT 1)")
    suspend fun deleteOldestEvent()

    /**
     * Deletes the count oldest rows in one statement; a count larger than the table deletes every
     * row.
     */
    @Query("DELETE FROM event_table WHERE ROWID IN (SELECT ROWID FROM event_table ORDER BY ROWID ASC LIMIT :count)")
    suspend fun deleteEvents(count: Int)

    /**
     * The CAST compares time as an integer however its column stores it, and rows below timestamp
     * are removed.
     */
    @Query("DELETE FROM event_table WHERE CAST(time AS INTEGER) < :timestamp")
    suspend fun deleteEventsBefore(timestamp: Long)
}
