/*
 * Stores events, crash text, bug reports and their attachments through the DAOs. Events and
 * reports are encrypted by SecurityUtil before they are written and decrypted after they are read.
 * Most suspending writes go through suspendQuery, which turns any exception into false. The
 * flow-returning reads pass DAO flows through and map records to models on each emission.
 * insertCrash is the only fire-and-forget call: it returns before the write happens.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.database.AttachmentDao
import com.ixvoza.lib.seclibng.database.BugReportDao
import com.ixvoza.lib.seclibng.database.BugReportRecord
import com.ixvoza.lib.seclibng.database.CrashDao
import com.ixvoza.lib.seclibng.database.CrashString
import com.ixvoza.lib.seclibng.database.EventDao
import com.ixvoza.lib.seclibng.database.Record
import com.ixvoza.lib.seclibng.interfaces.DatabaseManager
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.models.Attachment
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.utils.SecurityUtil
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DatabaseManagerImpl(
    private val logger: Logger,
    private val eventDao: EventDao,
    private val crashDao: CrashDao,
    private val bugReportDao: BugReportDao,
    private val attachmentDao: AttachmentDao,
    private val security: SecurityUtil,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DatabaseManager {
    /**
     * Any failed query or decryption of a single record drops the whole batch, so the caller gets
     * an empty list.
     */
    override suspend fun getEvents(count: Int): List<Event> = suspendQueryOrDefault(emptyList()) {
        eventDao.getOldestEvents(count).map { it.toEvent() }
    }

    override suspend fun deleteOldestEvent(): Boolean = suspendQuery {
        eventDao.deleteOldestEvent()
    }

    override suspend fun deleteEventsBefore(timestamp: Long): Boolean = suspendQuery {
        eventDao.deleteEventsBefore(timestamp)
    }

    /**
     * Each call builds a new CoroutineScope on the dispatcher and is tied to no lifecycle. collect
     * is needed because query returns a cold flow, and without it the insert would never run.
     */
    override fun insertCrash(crashString: CrashString) {
        CoroutineScope(dispatcher).launch {
            query {
                crashDao.insertCrash(crashString)
            }
                .onEach { logger.logVerbose("insertCrash", it.toString()) }
                .collect()
        }
    }

    /**
     * This call is not wrapped in suspendQuery, so DAO exceptions reach the caller.
     */
    override suspend fun getCrash(): String? = crashDao.getCrash()?.also {
        logger.logVerbose("get Crash", it)
    }

    override suspend fun deleteCrash() {
        crashDao.deleteAll()
    }

    override suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean = suspendQuery {
        bugReportDao.insertBugReport(bugReport.toRecord())
    }

    override fun getBugReportsCount(): Flow<Int> {
        return bugReportDao.getBugReportsCount()
    }

    override suspend fun deleteOldestBugReport(): Boolean = suspendQuery {
        bugReportDao.deleteOldestBugReport()
    }

    /**
     * Every emission from the DAO decrypts all records again. A decryption error ends the returned
     * flow with that exception.
     */
    override fun getBugReports(): Flow<List<BugReportWrapper>> = bugReportDao.getBugReports().map {
        it.map { record ->
            record.toBugReport()
        }
    }

    override suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean = suspendQuery {
        bugReportDao.deleteBugReport(bugReport.toRecord())
    }

    /**
     * Unlike getEvents, this has no fallback, so a failed decryption throws to the caller.
     */
    override suspend fun getBugReports(count: Int): List<BugReportWrapper> {
        val bugReportRecords = bugReportDao.getOldestBugReports(count)
        return bugReportRecords.map {
            it.toBugReport()
        }
    }

    override fun getEventsCount() = eventDao.getEventsCount()

    /**
     * Attachments are deleted first. If that throws, the reports are kept and the result is false.
     * If the second call throws, the attachments are already gone.
     */
    override suspend fun deleteAllBugReports(): Boolean = suspendQuery {
        attachmentDao.deleteAll()
        bugReportDao.deleteAll()
    }

    override suspend fun saveEvent(event: Event): Boolean = suspendQuery {
        var current = event
        var id = eventDao.insertEvent(current.toRecord())
        // Insert fails with -1 on a time clash, so retry with the time shifted by one
        while (id == -1L) {
            // toRecord encrypts the copied event again, so the stored payload carries the shifted
            // time. For example, a clash at 1000 is stored at 1001.
            current = current.copy(time = current.time + 1)
            id = eventDao.insertEvent(current.toRecord())
        }
    }

    override suspend fun deleteEvents(events: List<Event>): Boolean = suspendQuery {
        eventDao.deleteEvents(events.map { it.toRecord() })
    }

    override suspend fun deleteAllEvents(): Boolean = suspendQuery {
        eventDao.deleteAll()
    }

    override suspend fun saveReportAttachment(attachment: Attachment): Boolean = suspendQuery {
        attachmentDao.insertAttachment(attachment)
    }

    /**
     * The Boolean result is thrown away, so a failed delete goes unreported.
     */
    override suspend fun deleteReportAttachments(attachments: List<Attachment>) {
        suspendQuery {
            attachmentDao.deleteReportAttachments(attachments)
        }
    }

    /**
     * As with deleteReportAttachments, any failure here is swallowed.
     */
    override suspend fun setAttachmentReportId(tempReportId: Long, reportId: String) {
        suspendQuery {
            attachmentDao.setReportId(tempReportId, reportId)
        }
    }

    override suspend fun getReportAttachments(reportId: String): List<Attachment> = attachmentDao.getReportAttachments(reportId)

    override fun getAllAttachmentsHavesReportsIds(): Flow<List<String>> = attachmentDao.getAllAttachmentsHavesReportsIds()

    override suspend fun saveReportAttachments(attachments: List<Attachment>): Boolean = suspendQuery {
        attachmentDao.insertAttachments(attachments)
    }

    /**
     * The value func returns is ignored; only whether it threw matters. CancellationException is
     * an Exception, so it too becomes false instead of propagating.
     */
    suspend fun suspendQuery(func: suspend () -> Any): Boolean {
        return try {
            func()
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun <T> suspendQueryOrDefault(fallback: T, func: suspend () -> T): T {
        return try {
            func()
        } catch (e: Exception) {
            fallback
        }
    }

    /**
     * The flow is cold, so func runs again on every collection and emits exactly one Boolean.
     */
    fun query(func: suspend () -> Any): Flow<Boolean> {
        return flow {
            val result = try {
                func()
                true
            } catch (e: Exception) {
                false
            }
            emit(result)
        }
    }

    /**
     * ISO-8859-1 maps each byte to one char and back, so ciphertext survives being stored as a
     * String and decoded again.
     */
    private fun Event.encrypted(): String = String(security.encryptEvent(this), Charsets.ISO_8859_1)
    private fun String.toEvent(): Event = security.decryptEvent(this.toByteArray(Charsets.ISO_8859_1))

    private fun BugReportWrapper.encrypted(): String = String(security.encryptReport(this), Charsets.ISO_8859_1)
    private fun String.toBugReport(): BugReportWrapper = security.decryptReport(this.toByteArray(Charsets.ISO_8859_1))


    /**
     * The event time becomes the record key, which is why saveEvent shifts it on a clash.
     */
    private fun Event.toRecord(): Record = Record(time, encrypted())
    /**
     * Reports are keyed by the timestamp of the wrapped bugReport.
     */
    private fun BugReportWrapper.toRecord() = BugReportRecord(this.bugReport.timestamp, encrypted())

}
