/*
 * Declares persisted preference values grouped as settings, home doc values, install id, session
 * count, welcome and app-rate state, sent-event counts and trace ids. Most values are read as
 * Flows so callers can observe them, while writes suspend and usually return a Boolean result.
 */
package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.models.ApiRetry
import com.ixvoza.lib.seclibng.models.DynamicPII
import com.ixvoza.lib.seclibng.models.Settings
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray

// Preferences Manager is a common interface to deal with different local preferences storages
interface PreferencesManager {


    /**
     * Returned as a raw org.json JSONArray, not a typed list.
     */
    fun getBlacklist(): Flow<JSONArray>

    // Settings
    suspend fun saveSettings(settings: Settings): Boolean
    fun getMaxEventsSentDate(): Flow<Long>
    suspend fun setMaxEventsSentDate(timeInMills: Long): Boolean
    fun getFlushEventCount(): Flow<Int>
    fun getFlushIntervalSeconds(): Flow<Int>
    fun getMaxEventsPerWeek(): Flow<Int>
    fun getServiceStartDelay(): Flow<Int>
    fun getMaximumAttachmentSize(): Flow<Int>
    fun getMaximumAttachmentCount(): Flow<Int>
    fun getMaximumDescriptionSize(): Flow<Int>
    fun getMaximumEventAgeInDays(): Flow<Int>
    fun getMaxEventsInDB(): Flow<Int>
    fun getFlushEventChunk(): Flow<Int>
    fun getDynamicPII(): Flow<DynamicPII?>
    fun getLastSettingsCheckTime(): Flow<Long>
    suspend fun setLastSettingsCheckTime(value: Long):Boolean


    // Home Doc
    fun getMaxResetsCount(): Flow<Int>
    fun getApiRetry(): Flow<ApiRetry>
    fun getSMAPIStatus(): Flow<Boolean>
    suspend fun setSMAPIStatus(value: Boolean): Boolean
    /**
     * These two app-rate intervals, like the welcome and app-rate getters below, suspend and
     * return one value instead of a Flow.
     */
    suspend fun getAppRateSuccessInterval() : Int
    suspend fun getAppRateFailureInterval() : Int

    // Installation Id
    fun getInstallId(): Flow<String?>
    suspend fun setInstallId(installId: String): Boolean

    // Sessions Count
    fun getSessionsCount(): Flow<Int>
    /**
     * Sets the count outright; incrementNumOfSessions takes no argument and returns nothing.
     */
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
    fun getTraceIdKey(event: String): Flow<String>
    suspend fun setTraceIdKey(event: String): Boolean

}
