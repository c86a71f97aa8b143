package com.ixvoza.lib.seclibng.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored event: its time is the key, event is the encrypted JSON (ISO-8859-1 text).
 */
@Entity(tableName = "event_table")
data class Record(
    @PrimaryKey
    @ColumnInfo(name = "time")
    val time: Long,

    @ColumnInfo(name = "event")
    val event: String,
)
