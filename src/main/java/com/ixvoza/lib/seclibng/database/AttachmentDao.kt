/*
 * Room data access for attachment_table. Attachments are stored under a temporary record id and
 * later linked to a report through setReportId. They are read and deleted per report, and the set
 * of distinct linked report ids is watched as a flow.
 */
package com.ixvoza.lib.seclibng.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvoza.lib.seclibng.models.Attachment
import kotlinx.coroutines.flow.Flow

@Dao
interface AttachmentDao {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachment(attachment: Attachment)

    @Query("SELECT * FROM attachment_table WHERE reportId = :reportId")
    suspend fun getReportAttachments(reportId: String): List<Attachment>

    @Delete
    suspend fun deleteReportAttachments(attachments: List<Attachment>)

    /**
     * Changes every row sharing that recordTempId; rows with other temporary ids keep their
     * reportId.
     */
    @Query("UPDATE attachment_table SET reportId = :newId WHERE recordTempId = :tempId")
    suspend fun setReportId(tempId: Long, newId: String)

    @Query("DELETE FROM attachment_table")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(attachments: List<Attachment>)

    /**
     * Emits the report ids that attachments wait for, whenever attachment_table changes.
     */
    @Query("SELECT DISTINCT reportId FROM attachment_table WHERE reportId IS NOT NULL")
    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>
}
