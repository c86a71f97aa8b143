package com.ixvoza.lib.seclibng.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvoza.lib.seclibng.models.Attachment
import kotlinx.coroutines.flow.Flow

@Dao
interface AttachmentDao {
    /**
     * A row with a conflicting key is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachment(attachment: Attachment)

    @Query("SELECT * FROM attachment_table WHERE reportId = :reportId")
    suspend fun getReportAttachments(reportId: String): List<Attachment>

    /**
     * Deletes attachments whose reportId matches an id in event_table, or a crash time cast to
     * integer.
     */
    @Query("DELETE FROM attachment_table WHERE reportId IN (SELECT id FROM event_table) OR reportId IN (SELECT CAST(time AS INTEGER) FROM crash_table) ")
    suspend fun deleteReportAttachments(attachments: List<Attachment>)

    /**
     * Re-links attachments stored under a temporary numeric id to the final report id.
     */
    @Query("UPDATE attachment_table SET reportId = :newId WHERE reportId =:tempId")
    suspend fun setReportId(tempId: Long, newId: String)

    @Query("DELETE FROM attachment_table")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(attachments: List<Attachment>)

    /**
     * Emits a new list whenever attachment_table changes.
     */
    @Query("SELECT reportId FROM attachment_table")
    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>
}
