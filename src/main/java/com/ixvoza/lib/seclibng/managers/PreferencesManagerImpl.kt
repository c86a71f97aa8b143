/*
 * Stores the library's settings, counters and app-rate state in a Preferences DataStore and
 * implements PreferencesManager over it. Every read builds on the private getData(), which turns
 * read IO errors into empty preferences. The keyed getData overloads then pick one key, apply a
 * default if there is one, and drop repeated values; one-shot getters take first() of those flows.
 * Every write goes through setData, which runs one edit transaction and returns true or false
 * instead of throwing. JSON-backed values (blacklist, dynamic PII, API retry) are stored as
 * strings and parsed on read, with fallbacks when parsing fails.
 */
package com.ixvoza.lib.seclibng.managers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.interfaces.PreferencesManager
import com.ixvoza.lib.seclibng.models.ApiRetry
import com.ixvoza.lib.seclibng.models.DynamicPII
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.utils.moshi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONException

internal class PreferencesManagerImpl(
    private val dataStore: DataStore<Preferences>
) : PreferencesManager {

    /**
     * The catch sits upstream of every per-key map, so after a read IOException each keyed flow
     * emits its default (or null) instead of failing.
     */
    private fun getData() = dataStore.data.catch(dataCatch())

    /**
     * A file that cannot be read counts as empty preferences, so readers get their defaults; other
     * errors pass on.
     */
    private fun dataCatch(): suspend FlowCollector<Preferences>.(Throwable) -> Unit = {
        if (it is IOException) emit(emptyPreferences()) else throw it
    }

    /**
     * The same key is written by setNumOfSessions and incrementNumOfSessions, where a stored -1
     * stops further increments.
     */
    override fun getSessionsCount(): Flow<Int> {
        return getData(PreferencesConstants.KEY_NUM_OF_SESSIONS, 0)
    }

    override fun getLastSettingsCheckTime(): Flow<Long> {
        return getData(PreferencesConstants.KEY_START_DATE_FOR_SETTINGS, 0L)
    }

    override suspend fun setLastSettingsCheckTime(time: Long): Boolean {
        return setData(PreferencesConstants.KEY_START_DATE_FOR_SETTINGS, time)
    }

    override fun getSentEventCount(): Flow<Int> {
        return getData(PreferencesConstants.KEY_NO_OF_EVENTS_SENT, 0)
    }

    /**
     * Reading the old count inside the edit block makes this a single read-modify-write: a stored
     * 3 with count 2 becomes 5, and a missing key counts as 0.
     */
    override suspend fun increaseSentEventCount(count: Int): Boolean {
        return setData {
            val sentEvents = it[PreferencesConstants.KEY_NO_OF_EVENTS_SENT] ?: 0
            it[PreferencesConstants.KEY_NO_OF_EVENTS_SENT] = sentEvents + count
        }
    }

    /**
     * saveSettings also sets this counter to 0 as part of its own edit.
     */
    override suspend fun resetSentEventCount(): Boolean {
        return setData(PreferencesConstants.KEY_NO_OF_EVENTS_SENT, 0)
    }

    override suspend fun setMaxEventsSentDate(timeInMillis: Long): Boolean {
        return setData(PreferencesConstants.KEY_MAX_NO_OF_EVENTS_SENT_START_DATE, timeInMillis)
    }

    override fun getMaxEventsSentDate(): Flow<Long> {
        return getData(PreferencesConstants.KEY_MAX_NO_OF_EVENTS_SENT_START_DATE, 0L)
    }

    override fun getInstallId(): Flow<String?> {
        return getData(PreferencesConstants.KEY_INSTALL_ID)
    }

    override suspend fun setInstallId(id: String): Boolean {
        return setData(PreferencesConstants.KEY_INSTALL_ID, id)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun saveSettings(settings: Settings): Boolean {
        // All fields are written in one edit, so readers see either the old settings or the full
        // new set, and a failure commits none of them.
        return setData {
            it[PreferencesConstants.KEY_SERVICE_START_DELAY] = settings.serviceStartDelay
            it[PreferencesConstants.KEY_FLUSH_INTERVAL_SECONDS] = settings.flushIntervalSeconds
            it[PreferencesConstants.KEY_FLUSH_EVENT_COUNT] = settings.flushEventCount
            it[PreferencesConstants.KEY_FLUSH_EVENT_CHUNK] = settings.flushEventChunk
            it[PreferencesConstants.KEY_MAX_DB_EVENTS_COUNT] = settings.maxEventsInDB
            it[PreferencesConstants.KEY_MAX_EVENTS_COUNT] = settings.maxEventsCount
            it[PreferencesConstants.KEY_MAX_RESETS_COUNT] = settings.maxResetsCount
            it[PreferencesConstants.KEY_MAX_EVENT_AGE] = settings.maxEventAge
            it[PreferencesConstants.KEY_MAX_ATTACHMENT_COUNT] = settings.maxAttachmentCount
            it[PreferencesConstants.KEY_MAX_ATTACHMENT_SIZE] = settings.maxAttachmentSize
            // Stored as JSON text indented by 4 spaces; getBlacklist parses it back with
            // JSONArray, which ignores the whitespace.
            it[PreferencesConstants.KEY_BLACKLIST] = settings.blacklist.toString(4)
            // Resolves to the private set extension because the value may be null, so a null
            // dynamicPII removes the key rather than leaving an earlier value behind.
            it.set(
                PreferencesConstants.KEY_DYNAMIC_PII,
                settings.dynamicPII?.let { piiRegex ->
                    moshi().adapter<DynamicPII>().toJson(piiRegex)
                }
            )
            it[PreferencesConstants.KEY_API_RETRY] = moshi().adapter<ApiRetry>().toJson(settings.apiRetry)
            // Saving new settings restarts the sent-event counter in the same transaction.
            it[PreferencesConstants.KEY_NO_OF_EVENTS_SENT] = 0
            it[PreferencesConstants.KEY_MAX_DESCRIPTION_SIZE] = settings.maxDescriptionSize
            it[PreferencesConstants.KEY_APP_RATE_FAILURE_INTERVAL] = settings.appRateFailureInterval
            it[PreferencesConstants.KEY_APP_RATE_SUCCESS_INTERVAL] = settings.appRateSuccessInterval
            it[PreferencesConstants.KEY_MAX_NUM_OF_SESSIONS] = settings.appRateNumOfSessions
        }
    }

    /**
     * Until saveSettings has stored a value, this getter and the others below emit the Settings
     * default.
     */
    override fun getMaximumAttachmentSize(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_ATTACHMENT_SIZE, Settings.DEFAULT_MAX_ATTACHMENT_SIZE)
    }

    override fun getMaximumAttachmentCount(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_ATTACHMENT_COUNT, Settings.DEFAULT_MAX_ATTACHMENT_COUNT)
    }

    override fun getMaximumDescriptionSize(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_DESCRIPTION_SIZE, Settings.DEFAULT_MAX_DESCRIPTION_SIZE)
    }

    override fun getFlushEventChunk(): Flow<Int> {
        return getData(PreferencesConstants.KEY_FLUSH_EVENT_CHUNK, Settings.DEFAULT_FLUSH_EVENT_CHUNK)
    }

    override fun getServiceStartDelay(): Flow<Int> {
        return getData(PreferencesConstants.KEY_SERVICE_START_DELAY, Settings.DEFAULT_START_SERVICE_DELAY)
    }

    override fun getFlushIntervalSeconds(): Flow<Int> {
        return getData(PreferencesConstants.KEY_FLUSH_INTERVAL_SECONDS, Settings.DEFAULT_FLUSH_INTERVAL_SECONDS)
    }

    override fun getFlushEventCount(): Flow<Int> {
        return getData(PreferencesConstants.KEY_FLUSH_EVENT_COUNT, Settings.DEFAULT_FLUSH_EVENT_COUNT)
    }

    override fun getMaxEventsInDB(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_DB_EVENTS_COUNT, Settings.DEFAULT_MAX_NO_EVENTS_IN_DB)
    }

    override fun getMaxEventsPerWeek(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_EVENTS_COUNT, Settings.DEFAULT_MAX_NO_OF_EVENTS)
    }

    override fun getMaxResetsCount(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_RESETS_COUNT, Settings.DEFAULT_MAX_RESETS_COUNT)
    }

    /**
     * A missing key yields "[]", and a stored string that is not a valid JSON array yields an
     * empty JSONArray, so this flow does not fail on bad data.
     */
    override fun getBlacklist(): Flow<JSONArray> {
        return getData(PreferencesConstants.KEY_BLACKLIST, "[]")
            .map {
                try {
                    JSONArray(it)
                } catch (e: JSONException) {
                    JSONArray()
                }
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun getDynamicPII(): Flow<DynamicPII?> {
        // No default is applied: a missing key and a string that fails to parse both give null, so
        // callers cannot tell them apart.
        return getData(PreferencesConstants.KEY_DYNAMIC_PII)
            .map { json: String? ->
                json?.let {
                    try {
                        moshi().adapter<DynamicPII>().fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun getApiRetry(): Flow<ApiRetry> {
        // DEFAULT_API_RETRY is used in three cases: the key is missing, parsing throws, or the
        // adapter returns null.
        return getData(PreferencesConstants.KEY_API_RETRY)
            .map { json: String? ->
                json?.let {
                    try {
                        moshi().adapter<ApiRetry?>().fromJson(it)
                    } catch (e: Exception) {
                        null
                    } ?: Settings.DEFAULT_API_RETRY
                } ?: Settings.DEFAULT_API_RETRY
            }
    }

    override fun getMaximumEventAgeInDays(): Flow<Int> {
        return getData(PreferencesConstants.KEY_MAX_EVENT_AGE, Settings.DEFAULT_MAX_EVENT_AGE)
    }

    /**
     * A null value deletes the key instead of storing it; otherwise the value is written under the
     * key.
     */
    private fun <T> MutablePreferences.set(
        key: Preferences.Key<T>,
        value: T?
    ) {
        value?.let {
            set(key, value)
        } ?: remove(key)
    }

    /**
     * Single-key shortcut over the transform form, so null removes the key and the Boolean result
     * has the same meaning.
     */
    suspend fun <T> setData(
        key: Preferences.Key<T>,
        value: T?
    ) = setData { it.set(key, value) }

    suspend fun setData(transform: suspend (MutablePreferences) -> Unit): Boolean {
        // Any exception from edit other than cancellation, including one thrown by transform, is
        // reported as false, and the edit is not committed.
        return try {
            dataStore.edit { transform(it) }
            true
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, so a cancelled caller stops instead
            // of seeing a failed write.
            throw cancellation
        } catch (ioException: Exception) {
            false
        }
    }

    fun <T> getData(key: Preferences.Key<T>): Flow<T?> {
        // The data flow emits on a change to any key, so distinctUntilChanged stops a re-emission
        // when only other keys changed.
        return getData().map { preferences -> preferences[key] }.distinctUntilChanged()
    }

    fun <T> getData(key: Preferences.Key<T>, default: T): Flow<T> {
        // A missing key and a stored value equal to the default produce the same emission.
        return getData().map { preferences -> preferences[key] ?: default }.distinctUntilChanged()
    }

    override suspend fun setSMAPIStatus(status: Boolean): Boolean {
        return setData(PreferencesConstants.KEY_SMAPI_STATUS, status)
    }

    override suspend fun setTraceIdKey(traceIdKey: String): Boolean {
        return setData(PreferencesConstants.KEY_TRACE_ID_KEY, traceIdKey)
    }

    /**
     * The caller chooses the fallback here instead of a constant.
     */
    override fun getTraceIdKey(default: String) = getData(PreferencesConstants.KEY_TRACE_ID_KEY, default)

    /**
     * The success flag from setData is discarded, so a failed write is silent to the caller.
     */
    override suspend fun setWelcomeMessageStatus(status: Boolean) {
        (setData(PreferencesConstants.KEY_WELCOME_MSG_STATUS, status))
    }

    override suspend fun getWelcomeMessageStatus(): Boolean {
        // first() returns one snapshot of the current value rather than following later changes.
        return getData(PreferencesConstants.KEY_WELCOME_MSG_STATUS, false).first()
    }

    override suspend fun getTimeAppRateShouldShows(): Long {
        return getData(PreferencesConstants.KEY_TIME_APP_RATE_SHOULD_SHOWS, 0L).first()
    }

    override suspend fun saveTimeAppRateShouldShows(timestamp: Long) {
        setData(PreferencesConstants.KEY_TIME_APP_RATE_SHOULD_SHOWS, timestamp)
    }

    override suspend fun getAppRateFailureInterval(): Int {
        return getData(PreferencesConstants.KEY_APP_RATE_FAILURE_INTERVAL, Settings.DEFAULT_APP_RATE_FAILURE_INTERVAL).first()
    }

    override suspend fun getAppRateSuccessInterval(): Int {
        return getData(PreferencesConstants.KEY_APP_RATE_SUCCESS_INTERVAL, Settings.DEFAULT_APP_RATE_SUCCESS_INTERVAL).first()
    }

    /**
     * Reads the threshold that saveSettings writes from appRateNumOfSessions, not the running
     * session count.
     */
    override suspend fun getSessionNumberShouldShowAppRate(): Int {
        return getData(PreferencesConstants.KEY_MAX_NUM_OF_SESSIONS, Settings.DEFAULT_APP_RATE_NUM_OF_SESSIONS).first()
    }

    override suspend fun incrementNumOfSessions() {
        // The count is read here and written below in a separate setData call; for example, a
        // stored 4 becomes 5 and a missing key becomes 1.
        val currentNumOfSessions = getData(PreferencesConstants.KEY_NUM_OF_SESSIONS, 0).first()
        // -1 is treated as a stop value: once setNumOfSessions(-1) has run, increments leave it
        // unchanged.
        if (currentNumOfSessions == -1) return
        setData(PreferencesConstants.KEY_NUM_OF_SESSIONS, currentNumOfSessions + 1)
    }

    override suspend fun setNumOfSessions(num: Int) {
        setData(PreferencesConstants.KEY_NUM_OF_SESSIONS, num)
    }

    override fun getSMAPIStatus(): Flow<Boolean> {
        // Emits true when the status has never been stored.
        return getData(PreferencesConstants.KEY_SMAPI_STATUS, true)
    }

}
