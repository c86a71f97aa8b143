/*
 * Room row for bugreport_table holding the report text, keyed by time, so two reports with equal
 * time share one row.
 */
package com.ixvoza.lib.seclibng.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "bugreport_table", indices = [Index(value = ["time"])])
data class BugReportRecord(
    @PrimaryKey
    @ColumnInfo(name = "time")
    val time: Long,

    @ColumnInfo(name = "bugreport")
    val bugreport: String,
)
