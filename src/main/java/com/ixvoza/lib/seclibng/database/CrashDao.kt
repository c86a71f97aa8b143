package com.ixvoza.lib.seclibng.database

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * A crash saved by the crash handler as CrashModel JSON, sent at the next start.
 */
@Entity(tableName = "crash_table")
data class CrashString(
    @PrimaryKey
    @ColumnInfo(name = "time")
    val time: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "crash")
    val stringCrash: String,
)

/** EventDatabase names the crash entity Crash. */
typealias Crash = CrashString

@Dao
interface CrashDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrash(crash: CrashString)

    /** The oldest stored crash. */
    @Query("SELECT crash FROM crash_table ORDER BY time ASC LIMIT 1")
    suspend fun getCrash(): String?

    @Query("DELETE FROM crash_table")
    suspend fun deleteAll()
}
