/*
 * Declares one interface that combines the preference and database operations, with mostly
 * matching signatures. Several differ from PreferencesManager and DatabaseManager:
 * getMaxEventsSentDate and getLastSettingCheckTime suspend and return Long instead of a Flow,
 * getInstallId is non-null while getTraceIdKey is nullable, and crashes are handled as CrashModel
 * rather than as CrashString or String. Callers therefore read those two time values once rather
 * than observing them.
 */
package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.models.ApiRetry
import com.ixvoza.lib.seclibng.models.Attachment
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.DynamicPII
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray

// Storage manager is merging Database Manager and preferences manager together
interface StorageManager {

    // Settings
    suspend fun saveSettings(settings: Settings): Boolean
    suspend fun getMaxEventsSentDate(): Long
    suspend fun setMaxEventsSentDate(timeInMills: Long): Boolean
    fun getFlushEventCount(): Flow<Int>
    fun getFlushTimeInterval(): Flow<Int>
    fun getMaximumEventsPerWeek(): Flow<Int>
    fun getMaximumAttachmentSize(): Flow<Int>
    fun getMaximumAttachmentCount(): Flow<Int>
    fun getMaximumDescriptionSize(): Flow<Int>
    fun getMaximumEventAgeInDays(): Flow<Int>
    fun getMaximumEventsInStorage(): Flow<Int>
    fun getFlushEventChunk(): Flow<Int>
    fun getDynamicPII(): Flow<DynamicPII?>
    suspend fun getLastSettingCheckTime(): Long
    suspend fun setLastSettingCheckTime(value: Long):Boolean

    // Home Doc
    fun getApiRetry(): Flow<ApiRetry>
    fun getSMAPIStatus(): Flow<Boolean>
    /**
     * Returns the blacklist as a raw JSONArray; the name differs from
     * PreferencesManager.getBlacklist, but the type matches.
     */
    fun getBlacklistKeys(): Flow<JSONArray>

    suspend fun setSMAPIStatus(value: Boolean): Boolean
    suspend fun getAppRateSuccessInterval() : Int
    suspend fun getAppRateFailureInterval() : Int

    // Installation Id
    fun getInstallId(): Flow<String>

    // Sessions Count
    fun getSessionsCount(): Flow<Int>
    suspend fun setNumOfSessions(value: Int)
    suspend fun incrementNumOfSessions()


    //1st SDK Launch for Welcome Mesage
    suspend fun getWelcomeMessageStatus(): Boolean
    suspend fun setWelcomeMessageStatus(value: Boolean)

    //AppRate Show
    suspend fun getSessionNumberShouldShowAppRate(): Int
    suspend fun getTimeAppRateShouldShows(): Long
    suspend fun saveTimeAppRateShouldShows(value: Long)


    // Flush Endpoints
    suspend fun resetSentEventCount(): Boolean
    fun getSentEventCount(): Flow<Int>
    suspend fun increaseSentEventCount(sentCount: Int): Boolean

    // Trace Id Response
    fun getTraceIdKey(event: String): Flow<String?>
    suspend fun setTraceIdKey(event: String): Boolean

    // Bug Reports
    suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean
    /**
     * Bug reports are read only by count here; unlike DatabaseManager, there is no Flow overload
     * and no deleteOldestBugReport.
     */
    suspend fun getBugReports(count: Int): List<BugReportWrapper>
    suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean
    suspend fun deleteAllBugReports(): Boolean
    fun getBugReportsCount(): Flow<Int>

    // Events
    suspend fun saveEvent(event: Event): Boolean
    suspend fun getEvents(count: Int): List<Event>
    suspend fun deleteEvents(events: List<Event>): Boolean
    suspend fun deleteOldestEvent(): Boolean
    /**
     * Takes a timestamp in milliseconds, as the parameter name says; otherwise events are removed
     * by list, as the oldest single entry, or all at once.
     */
    suspend fun deleteEventsBefore(timestampMills: Long): Boolean
    suspend fun deleteAllEvents(): Boolean
    fun getEventsCount(): Flow<Int>


    // Crash
    fun insertCrash(crash: CrashModel)
    /**
     * insertCrash is not suspend, so it can be called outside a coroutine; getCrashs returns null
     * when no crash is stored.
     */
    suspend fun getCrashs(): CrashModel?
    suspend fun deleteCrash()

    // Report Attachments
    suspend fun saveReportAttachments(attachments: List<Attachment>) : Boolean
    suspend fun getReportAttachments(reportId: String): List<Attachment>
    suspend fun deleteReportAttachments(attachments: List<Attachment>)
    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>
    /**
     * Maps a Long tempReportId to a String reportId for stored attachments.
     */
    suspend fun setAttachmentReportId(tempReportId: Long, reportId: String)
}
