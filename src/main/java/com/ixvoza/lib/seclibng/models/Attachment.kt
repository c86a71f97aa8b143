/*
 * Stores a named attachment as a Room row in attachment_table, tied to recordTempId and an
 * optional reportId.
 */
package com.ixvoza.lib.seclibng.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "attachment_table")
data class Attachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val recordTempId: Long,

    val name: String,

    var reportId: String? = null
)
