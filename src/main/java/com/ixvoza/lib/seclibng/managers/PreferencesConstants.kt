/*
 * Holds the storage name and the typed DataStore preference keys for the library's settings,
 * counters and identifiers. Each key's value type is fixed by the factory that builds it (long,
 * boolean, int or string), so a value has to be read back through the same key it was written
 * with. The string passed to each factory is the name stored on disk, and it does not always match
 * the constant's name. Changing a stored name leaves any value saved under the old name
 * unreachable.
 */
package com.ixvoza.lib.seclibng.managers

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal object PreferencesConstants {
    /**
     * The only compile-time constant here; every other member is a key object built when the
     * object is first used.
     */
    const val SHARED_PREFERENCE_NAME = "config"
    val KEY_START_DATE_FOR_SETTINGS = longPreferencesKey("START_DATE_FOR_SETTINGS")
    val KEY_SMAPI_STATUS = booleanPreferencesKey("SMAPI_STATUS")
    val KEY_INSTALL_ID = stringPreferencesKey("INSTALL_ID")
    val KEY_TRACE_ID_KEY = stringPreferencesKey("TRACE_ID_KEY")
    /**
     * Works with the long start-date key below to form a sent-event count that starts from a
     * recorded time.
     */
    val KEY_NO_OF_EVENTS_SENT = intPreferencesKey("NO_OF_EVENTS_SENT")
    val KEY_MAX_NO_OF_EVENTS_SENT_START_DATE =
        longPreferencesKey("MAX_NO_OF_EVENTS_SENT_START_DATE")
    /**
     * Stored under "BUG_REPORT_WELCOME_MESSAGE", not under a name matching the constant, so code
     * that reads this value by its stored name must use that string.
     */
    val KEY_WELCOME_MSG_STATUS = booleanPreferencesKey("BUG_REPORT_WELCOME_MESSAGE")
    val KEY_SERVICE_START_DELAY = intPreferencesKey("SERVICE_START_DELAY")
    val KEY_FLUSH_INTERVAL_SECONDS = intPreferencesKey("FLUSH_INTERVAL_SECONDS")
    val KEY_FLUSH_EVENT_COUNT = intPreferencesKey("FLUSH_EVENT_COUNT")
    val KEY_FLUSH_EVENT_CHUNK = intPreferencesKey("FLUSH_EVENT_CHUNK")
    val KEY_MAX_DB_EVENTS_COUNT = intPreferencesKey("MAX_DB_EVENTS_COUNT")
    val KEY_MAX_EVENTS_COUNT = intPreferencesKey("MAX_EVENTS_COUNT")
    val KEY_MAX_RESETS_COUNT = intPreferencesKey("MAX_RESETS_COUNT")
    val KEY_MAX_EVENT_AGE = intPreferencesKey("MAX_EVENT_AGE")
    val KEY_MAX_ATTACHMENT_SIZE = intPreferencesKey("MAX_ATTACHMENT_SIZE")
    val KEY_MAX_ATTACHMENT_COUNT = intPreferencesKey("MAX_ATTACHMENT_COUNT")
    /**
     * These three string keys hold text whose format is set by the code that reads and writes
     * them, not by this object.
     */
    val KEY_BLACKLIST = stringPreferencesKey("BLACKLIST")
    val KEY_DYNAMIC_PII = stringPreferencesKey("DYNAMIC_PII")
    val KEY_API_RETRY = stringPreferencesKey("API_RETRY")
    /**
     * From here on, the stored names keep the "KEY_" prefix, unlike the keys above, and must stay
     * exactly as written to keep reaching saved values.
     */
    val KEY_MAX_DESCRIPTION_SIZE = intPreferencesKey("KEY_MAX_DESCRIPTION_SIZE")
    val KEY_TIME_APP_RATE_SHOULD_SHOWS = longPreferencesKey("KEY_TIME_APP_RATE_SHOULD_SHOWS")
    val KEY_APP_RATE_FAILURE_INTERVAL = intPreferencesKey("KEY_APP_RATE_FAILURE_INTERVAL")
    val KEY_APP_RATE_SUCCESS_INTERVAL = intPreferencesKey("KEY_APP_RATE_SUCCESS_INTERVAL")
    /**
     * Paired with the maximum-sessions key below as a current count and its limit.
     */
    val KEY_NUM_OF_SESSIONS = intPreferencesKey("KEY_NUM_OF_SESSIONS")
    val KEY_MAX_NUM_OF_SESSIONS = intPreferencesKey("KEY_MAX_NUM_OF_SESSIONS")
}
