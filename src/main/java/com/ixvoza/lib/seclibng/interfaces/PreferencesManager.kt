package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.models.ApiRetry
import com.ixvoza.lib.seclibng.models.DynamicPII
import com.ixvoza.lib.seclibng.models.Settings
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray

// Preferences Manager is a common interface to deal with different local preferences storages
interface PreferencesManager {


    val blacklist: Flow<JSONArray>

    // Settings
    suspend fun saveSettings(settings: Settings): Boolean
    /**
     * Stored as a Long in milliseconds, matching the timeInMills setter.
     */
    val maxEventsSentDate: Flow<Long>
    suspend fun setMaxEventsSentDate(timeInMills: Long): Boolean
    val flushEventCount: Flow<Int>
    /**
     * Unit is seconds, unlike the millisecond Long times nearby.
     */
    val flushIntervalSeconds: Flow<Int>
    val maxEventsPerWeek: Flow<Int>
    val serviceStartDelay: Flow<Int>
    val maximumAttachmentSize: Flow<Int>
    val maximumAttachmentCount: Flow<Int>
    val maximumDescriptionSize: Flow<Int>
    val maximumEventAgeInDays: Flow<Int>
    val maxEventsInDB: Flow<Int>
    val flushEventChunk: Flow<Int>
    val dynamicPII: Flow<DynamicPII>
    val lastSettingsCheckTime: Flow<Long>
    suspend fun setLastSettingsCheckTime(value: Long):Boolean


    // Home Doc
    val maxResetsCount: Flow<Int>
    val apiRetry: Flow<ApiRetry>
    val sMAPIStatus: Flow<Boolean>
    suspend fun setSMAPIStatus(value: Boolean): Boolean
    suspend fun getAppRateSuccessInterval() : Int
    suspend fun getAppRateFailureInterval() : Int

    // Installation Id
    val installId: Flow<String>
    suspend fun setInstallId(installId: String): Boolean

    // Sessions Count
    val sessionsCount: Flow<Int>
    /**
     * setNumOfSessions overwrites the count; incrementNumOfSessions adds to it without the caller
     * reading it first.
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
    val sentEventCount: Flow<Int>
    suspend fun increaseSentEventCount(sentCount: Int): Boolean

    // Trace Id Response
    fun getTraceIdKey(event: String): Flow<String>
    suspend fun setTraceIdKey(event: String): Boolean

}
