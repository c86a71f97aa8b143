/*
 * Implements StorageManager as a facade that forwards each call to one of two back ends: the
 * preferences manager (settings, limits, counters, install and trace ids, app-rate data) or the
 * database manager (events, bug reports, attachments, crash). Getters that return Flow hand back
 * the back end's stream, while the suspend getters read a single value and return it. The only
 * logic of its own is lazy install-id creation and JSON conversion of crash reports, which
 * insertCrash and getCrashs perform in both directions with the same Moshi adapter.
 */
package com.ixvoza.lib.seclibng.managers

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.database.CrashString
import com.ixvoza.lib.seclibng.interfaces.DatabaseManager
import com.ixvoza.lib.seclibng.interfaces.PreferencesManager
import com.ixvoza.lib.seclibng.interfaces.StorageManager
import com.ixvoza.lib.seclibng.models.ApiRetry
import com.ixvoza.lib.seclibng.models.Attachment
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.DynamicPII
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import com.ixvoza.lib.seclibng.utils.moshi
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.json.JSONArray

/**
 * Holds no state of its own, so two instances built over the same managers read and write the same
 * data.
 */
internal class StorageManagerImpl(
    private val preferencesManager: PreferencesManager,
    private val databaseManager: DatabaseManager
): StorageManager {

    override suspend fun setLastSettingCheckTime(time: Long): Boolean = preferencesManager.setLastSettingsCheckTime(time)

    /**
     * firstOrNull suspends until the preferences flow emits once, then stops collecting; if it
     * completes empty or yields null, the result is 0L, so a caller comparing against the current
     * time sees an arbitrarily old check time.
     */
    override suspend fun getLastSettingCheckTime(): Long = preferencesManager.getLastSettingsCheckTime().firstOrNull() ?: 0L

    override suspend fun setMaxEventsSentDate(timeInMillis: Long): Boolean = preferencesManager.setMaxEventsSentDate(timeInMillis)

    /**
     * Same single-read pattern and 0L default as getLastSettingCheckTime.
     */
    override suspend fun getMaxEventsSentDate(): Long = preferencesManager.getMaxEventsSentDate().firstOrNull() ?: 0L

    override suspend fun increaseSentEventCount(count: Int): Boolean = preferencesManager.increaseSentEventCount(count)

    override suspend fun resetSentEventCount(): Boolean = preferencesManager.resetSentEventCount()    

    override suspend fun deleteAllBugReports(): Boolean = databaseManager.deleteAllBugReports()

    override suspend fun deleteAllEvents(): Boolean = databaseManager.deleteAllEvents()

    override suspend fun saveSettings(settings: Settings): Boolean = preferencesManager.saveSettings(settings)

    override suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean = databaseManager.saveBugReport(bugReport)

    override suspend fun getBugReports(count: Int): List<BugReportWrapper> = databaseManager.getBugReports(count)

    override suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean = databaseManager.deleteBugReport(bugReport)

    override suspend fun saveEvent(event: Event): Boolean = databaseManager.saveEvent(event)

    override suspend fun getEvents(count: Int): List<Event> = databaseManager.getEvents(count)

    override suspend fun deleteEvents(events: List<Event>): Boolean = databaseManager.deleteEvents(events)

    override suspend fun deleteOldestEvent(): Boolean = databaseManager.deleteOldestEvent()

    override suspend fun deleteEventsBefore(timestamp: Long): Boolean = databaseManager.deleteEventsBefore(timestamp)

    /**
     * Unlike the suspend getters above, these return the back-end flow itself rather than a
     * snapshot, so the caller chooses when and how long to collect.
     */
    override fun getFlushEventCount(): Flow<Int> = preferencesManager.getFlushEventCount()

    override fun getFlushEventChunk(): Flow<Int> = preferencesManager.getFlushEventChunk()

    override fun getFlushTimeInterval(): Flow<Int> = preferencesManager.getFlushIntervalSeconds()

    override fun getMaximumAttachmentCount(): Flow<Int> = preferencesManager.getMaximumAttachmentCount()

    override fun getMaximumAttachmentSize(): Flow<Int> = preferencesManager.getMaximumAttachmentSize()

    override fun getMaximumDescriptionSize(): Flow<Int> = preferencesManager.getMaximumDescriptionSize()

    override fun getMaximumEventAgeInDays(): Flow<Int> = preferencesManager.getMaximumEventAgeInDays()

    override fun getMaximumEventsInStorage(): Flow<Int> = preferencesManager.getMaxEventsInDB()

    override fun getMaximumEventsPerWeek(): Flow<Int> = preferencesManager.getMaxEventsPerWeek()

    override fun getSentEventCount(): Flow<Int> = preferencesManager.getSentEventCount()

    override fun getEventsCount(): Flow<Int> = databaseManager.getEventsCount()

    override fun getBugReportsCount(): Flow<Int> = databaseManager.getBugReportsCount()

    override fun getBlacklistKeys(): Flow<JSONArray> = preferencesManager.getBlacklist()

    /**
     * Each emission is checked: a null stored id is replaced by a fresh random UUID, which is
     * written back through setInstallId and emitted in the same step. For example, on a first run
     * the flow emits null, the caller receives the new UUID string, and later collections receive
     * that stored value. The result of setInstallId is ignored, so a failed write still emits the
     * generated id.
     */
    override fun getInstallId(): Flow<String> {
        return preferencesManager.getInstallId().map {
            it ?: UUID.randomUUID().toString().also { installId ->
                preferencesManager.setInstallId(installId)
            }
        }
    }

    override fun getDynamicPII(): Flow<DynamicPII?> = preferencesManager.getDynamicPII()

    override fun getApiRetry(): Flow<ApiRetry> = preferencesManager.getApiRetry()

    override fun getSMAPIStatus(): Flow<Boolean> = preferencesManager.getSMAPIStatus()
    
    override suspend fun setSMAPIStatus(status: Boolean): Boolean = preferencesManager.setSMAPIStatus(status)
    
    override suspend fun getWelcomeMessageStatus(): Boolean = preferencesManager.getWelcomeMessageStatus()

    override suspend fun setWelcomeMessageStatus(status: Boolean) {
        preferencesManager.setWelcomeMessageStatus(status)
    }

    override suspend fun setTraceIdKey(traceIdKey: String): Boolean = preferencesManager.setTraceIdKey(traceIdKey)
    
    /**
     * The default is passed straight through; what the flow emits when no key is stored depends on
     * the preferences manager's use of it.
     */
    override fun getTraceIdKey(default: String): Flow<String?> = preferencesManager.getTraceIdKey(default)

    /**
     * Not suspending, so serialization and the database call run on the caller's thread. The whole
     * CrashModel is stored as one JSON string wrapped in CrashString, and getCrashs reverses this
     * step.
     */
    override fun insertCrash(crashModel: CrashModel) {
        val json = moshi().adapter<CrashModel>().toJson(crashModel)
        databaseManager.insertCrash(CrashString(stringCrash = json))
    }

    /**
     * Returns null in three cases: no stored crash string, a parse that throws (for example
     * malformed JSON or JSON that no longer matches CrashModel), or fromJson returning null for a
     * JSON null literal. The stored row is not deleted here; callers use deleteCrash for that.
     */
    override suspend fun getCrashs(): CrashModel? {
        return databaseManager.getCrash()?.let {
            try {
               moshi().adapter<CrashModel>().fromJson(it)
            } catch (e:Exception){
                null
            }
        }
    }

    override suspend fun deleteCrash() = databaseManager.deleteCrash()

    override suspend fun saveReportAttachments(attachments: List<Attachment>) =
        databaseManager.saveReportAttachments(attachments)

    override suspend fun getReportAttachments(
        reportId: String
    ): List<Attachment> =
        databaseManager.getReportAttachments(reportId)

    override fun getAllAttachmentsHavesReportsIds(): Flow<List<String>> =
        databaseManager.getAllAttachmentsHavesReportsIds()

    override suspend fun deleteReportAttachments(attachments: List<Attachment>) {
        databaseManager.deleteReportAttachments(attachments)
    }

    /**
     * Passes the numeric temporary id and the string report id unchanged; any matching or updating
     * of attachment rows happens in the database manager.
     */
    override suspend fun setAttachmentReportId(tempReportId: Long, reportId: String) {
        databaseManager.setAttachmentReportId(tempReportId, reportId)
    }

    /**
     * Overwrites the stored session count, while incrementNumOfSessions below adds to it inside
     * the preferences manager.
     */
    override suspend fun setNumOfSessions(num: Int) {
        preferencesManager.setNumOfSessions(num)
    }

    /**
     * The app-rate values below are read with suspend calls returning plain values rather than as
     * flows, so each call gives the value at that moment.
     */
    override suspend fun getTimeAppRateShouldShows(): Long {
        return preferencesManager.getTimeAppRateShouldShows()
    }

    override suspend fun saveTimeAppRateShouldShows(timestamp: Long) {
        preferencesManager.saveTimeAppRateShouldShows(timestamp)
    }

    override suspend fun getAppRateFailureInterval(): Int {
        return preferencesManager.getAppRateFailureInterval()
    }

    override suspend fun getAppRateSuccessInterval(): Int {
        return preferencesManager.getAppRateSuccessInterval()
    }

    override suspend fun getSessionNumberShouldShowAppRate(): Int {
        return preferencesManager.getSessionNumberShouldShowAppRate()
    }

    override suspend fun incrementNumOfSessions() {
        preferencesManager.incrementNumOfSessions()
    }

    override fun getSessionsCount(): Flow<Int> {
        return preferencesManager.getSessionsCount()
    }
}
