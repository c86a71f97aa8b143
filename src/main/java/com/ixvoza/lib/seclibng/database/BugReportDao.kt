/*
 * Room access to bugreport_table, used as a queue ordered by ROWID. Reports are read oldest first,
 * counted through a flow, and trimmed one at a time from the oldest end.
 */
package com.ixvoza.lib.seclibng.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BugReportDao {
    /**
     * REPLACE means a report with an existing time key overwrites the stored one; the returned
     * Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBugReport(bugReport: BugReportRecord): Long

    @Query("SELECT bugreport FROM bugreport_table ")
    fun getBugReports(): Flow<List<String>>

    @Delete
    suspend fun deleteBugReport(bugReport: BugReportRecord)

    @Query("DELETE FROM bugreport_table")
    suspend fun deleteAll()

    @Query("SELECT bugreport FROM bugreport_table ORDER BY ROWID ASC LIMIT :count")
    suspend fun getOldestBugReports(count: Int): List<String>

    @Query("SELECT COUNT(*) FROM bugreport_table")
    fun getBugReportsCount(): Flow<Int>

    @Query("DELETE FROM bugreport_table WHERE ROWID = (SELECT ROWID FROM bugreport_table ORDER BY ROWID ASC LIMIT 1)")
    suspend fun deleteOldestBugReport()
}
