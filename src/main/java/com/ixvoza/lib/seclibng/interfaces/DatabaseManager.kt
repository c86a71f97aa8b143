/*
 * Declares storage operations for bug reports, events, one crash entry and report attachments.
 * One-shot reads, writes and deletes suspend and mostly return a Boolean result, while counts and
 * lists of report ids are exposed as Flows that callers can observe.
 */
package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.database.CrashString
import com.ixvoza.lib.seclibng.models.Attachment
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.Event
import kotlinx.coroutines.flow.Flow

// Database manager is a common interface to deal with different local storages
interface DatabaseManager {

    // Bug Reports
    suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean
    suspend fun getBugReports(count: Int): List<BugReportWrapper>
    suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean
    suspend fun deleteOldestBugReport(): Boolean
    suspend fun deleteAllBugReports(): Boolean
    fun getBugReportsCount(): Flow<Int>
    /**
     * This overload takes no count and returns a Flow rather than a suspended list.
     */
    fun getBugReports(): Flow<List<BugReportWrapper>>


    // Events
    suspend fun saveEvent(event: Event): Boolean
    suspend fun getEvents(count: Int): List<Event>
    suspend fun deleteEvents(events: List<Event>): Boolean
    suspend fun deleteOldestEvent(): Boolean
    suspend fun deleteEventsBefore(timestampMills: Long): Boolean
    suspend fun deleteAllEvents(): Boolean
    fun getEventsCount(): Flow<Int>


    // Crash
    fun insertCrash(crash:CrashString)
    suspend fun getCrash(): String?
    suspend fun deleteCrash()

    // Report Attachments
    suspend fun saveReportAttachment(attachment: Attachment): Boolean
    suspend fun saveReportAttachments(attachments: List<Attachment>) : Boolean
    suspend fun getReportAttachments(reportId: String): List<Attachment>
    /**
     * Returns no success flag, unlike the attachment saves above.
     */
    suspend fun deleteReportAttachments(attachments: List<Attachment>)
    suspend fun setAttachmentReportId(tempReportId: Long, reportId: String)

    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>
}
