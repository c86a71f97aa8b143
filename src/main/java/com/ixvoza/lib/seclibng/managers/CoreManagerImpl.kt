/*
 * Events arrive from an injected flow or from direct calls, go through a filter based on the
 * enabled status, the network-monitoring flag and the blacklist, are masked, and are then saved to
 * storage. Stored events are flushed to the network in chunks that a weekly quota limits. Settings
 * held in storage flows are copied into fields, which checkEvent and flushEvents read on every
 * call. The init block starts those collectors and then requests the home doc; when that request
 * succeeds it triggers age cleanup, flush scheduling, a settings refresh and crash upload. Custom
 * timers and network events are held by caller id until they are stopped, and URLs can be rebuilt
 * with session query parameters.
 */
package com.ixvoza.lib.seclibng.managers

import android.app.Activity
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.enums.EventType
import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.interfaces.AlarmManager
import com.ixvoza.lib.seclibng.interfaces.CoreManager
import com.ixvoza.lib.seclibng.interfaces.EventManager
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.interfaces.NetworkManager.API
import com.ixvoza.lib.seclibng.interfaces.StorageManager
import com.ixvoza.lib.seclibng.models.DynamicPII
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.models.Timer
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import com.ixvoza.lib.seclibng.utils.ChannelEvent
import com.ixvoza.lib.seclibng.utils.moshi
import com.ixvoza.lib.seclibng.utils.observe
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.json.JSONArray

/**
 * The three MutableStateFlow arguments are written by this class (install id, activity names,
 * fragment names), while createEventFlow is only read, and each item it emits goes to checkEvent.
 */
internal class CoreManagerImpl(
    private val logger: Logger,
    private val internetCheckerManager: InternetCheckerManager,
    private val storageManager: StorageManager,
    private val networkManager: NetworkManager,
    private var eventManager: EventManager,
    private val crashReportManager: CrashReportManager,
    createEventFlow: Flow<ChannelEvent>,
    private val installIdStateFlow: MutableStateFlow<String>,
    private val customActivityNames: MutableStateFlow<Map<Class<out Activity>, String>>,
    private val customFragmentNames: MutableStateFlow<Map<Class<out Fragment>, String>>,
    private val alarmManager: AlarmManager,
    private val activityManager: ActivityManager,
    private val appDataManager: AppDataManager,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CoreManager {

    private val createEventFlow: Flow<ChannelEvent> = createEventFlow
    /**
     * The same key is used to start and cancel the flush alarm, so scheduleFlush and
     * cancelFlushAlarm always act on one alarm.
     */
    private val FLUSH_ALARM = "Flush"

    /**
     * These fields keep their Settings defaults until the matching storage flow first emits in
     * listenForStatus.
     */
    private var smapiStatus = true
    private var flushEventCount = Settings.DEFAULT_FLUSH_EVENT_COUNT
    private var flushEventChunk = Settings.DEFAULT_FLUSH_EVENT_CHUNK
    private var flushIntervals = Settings.DEFAULT_FLUSH_INTERVAL_SECONDS
    private var maximumEventsInDB = Settings.DEFAULT_MAX_NO_EVENTS_IN_DB
    private var maximumEventsPerWeek = Settings.DEFAULT_MAX_NO_OF_EVENTS
    private var maximumEventAge = Settings.DEFAULT_MAX_EVENT_AGE
    /**
     * This is the request-header name that startNetworkEvent reads the trace id from;
     * listenForStatus replaces it with the stored value when one exists.
     */
    private var traceIdKey = "vf-trace-transaction-id"
    /**
     * Names accumulate here across calls, and this same map is assigned to the matching state
     * flow.
     */
    private val activityNames = mutableMapOf<Class<out Activity>, String>()
    private val fragmentNames = mutableMapOf<Class<out Fragment>, String>()
    private var blacklistKeys = JSONArray()
    private var dynamicPII: DynamicPII? = null
    /**
     * Entries are keyed by the caller's id and removed when the timer is stopped or the network
     * event is logged; a second start with the same id replaces the first entry.
     */
    private val customTimers = mutableMapOf<Int, Timer>()
    private val customNetworkEvents = mutableMapOf<Int, NetworkEventDescription>()
    /**
     * This flag lives in memory only; flow network events are recorded only while it is true, but
     * custom ones are always recorded.
     */
    private var networkMonitoredStatus = false
    /**
     * This holds the last count the storage flow emitted, so it can lag behind a save or delete
     * that has just happened.
     */
    private var eventsCount = 0
    /**
     * Events sent in the current quota week; checkEventsAge resets the stored value once more than
     * 6 whole days have passed.
     */
    private var eventsSentInWeek = 0

    /**
     * The init block comes after every property, so all defaults and maps are set before the
     * collectors and network calls it starts can read them.
     */
    init {
        listenForStatus()
        collectFlows()
        getHomeDocApi()
        getInstallId()
    }

    private suspend fun deleteOldestEvent() {
        storageManager.deleteOldestEvent()
    }

    /**
     * Each call collects one storage flow on coroutineDispatcher and copies its values into a
     * field.
     */
    private fun listenForStatus() {

        coroutine(storageManager.getFlushEventCount()) { count ->
            flushEventCount = count
        }
        coroutine(storageManager.getFlushEventChunk()) { count ->
            flushEventChunk = count
        }
        coroutine(storageManager.getFlushTimeInterval()) { interval ->
            flushIntervals = interval
        }
        coroutine(storageManager.getMaximumEventsInStorage()) { maximum ->
            maximumEventsInDB = maximum
        }
        coroutine(storageManager.getMaximumEventsPerWeek()) { count ->
            maximumEventsPerWeek = count
        }
        coroutine(storageManager.getMaximumEventAgeInDays()) { ageInDays ->
            maximumEventAge = ageInDays
        }

        coroutine(storageManager.getSentEventCount()) {
            eventsSentInWeek = it
            logVerbose("Flush Count per Week = $it")
        }

        // Turning the status off cancels the flush alarm, drops pending API calls and deletes
        // every stored event, and turning it back on does not restore them.
        coroutine(storageManager.getSMAPIStatus()) { status ->
            smapiStatus = status
            if (!status) {
                cancelFlushAlarm()
                networkManager.clearPendingAPIs()
                storageManager.deleteAllEvents()
            }
        }

        coroutine(storageManager.getBlacklistKeys()) { keys ->
            blacklistKeys = keys
        }

        coroutine(storageManager.getDynamicPII()) { pii ->
            dynamicPII = pii
        }

        // The current key is passed as the default, and a null emission keeps that key.
        coroutine(storageManager.getTraceIdKey(traceIdKey)) { traceIdKey = it ?: traceIdKey }

        // Room re-emits an unchanged count after each write; only changes may start a flush, or a
        // batch still being sent would be sent twice.
        coroutine(storageManager.getEventsCount().distinctUntilChanged()) { count ->
            eventsCount = count
            logVerbose("Event Count = $eventsCount")
            logVerbose("Flush Count = $flushEventCount")
            // Only one event is deleted per emission, but each deletion changes the count, so the
            // flow emits again; with a maximum of 1000, a count of 1002 goes to 1001 and then to
            // 1000 before the flush branch is reached.
            if (eventsCount > maximumEventsInDB) {
                deleteOldestEvent()
            } else if (eventsCount >= flushEventCount) {
                flushEvents()
            } else if (eventsCount > 0) {
                scheduleFlush()
            }
        }
    }

    /**
     * A network event from the flow passes only while networkMonitoredStatus is true, a custom
     * network event always passes, and all other events pass whenever smapiStatus is true.
     */
    private fun checkEvent(channelEvent: ChannelEvent) {
        val baseCustom = channelEvent is ChannelEvent.BaseEvent && channelEvent.isCustom
        val networkEvent = channelEvent is ChannelEvent.NetworkEvent
        val networkCustom = channelEvent is ChannelEvent.NetworkEvent && channelEvent.isCustom

        if (smapiStatus && (!networkEvent || networkCustom || networkMonitoredStatus)) {

            val pii = dynamicPII
            // Network descriptions are masked with DynamicPII.default() when no PII has been
            // loaded; other events are masked later with the possibly null pii.
            val event = if (channelEvent is ChannelEvent.NetworkEvent) channelEvent.eventDescription.let { description ->
                description.mask(pii ?: DynamicPII.default())
                Event.NetworkEvent(description)
            } else if (channelEvent is ChannelEvent.BaseEvent) {
                channelEvent.event
            } else null

            // ChannelEvent subtypes other than NetworkEvent and BaseEvent give null and are
            // dropped.
            if (event != null && !event.isBlacklisted()) {

                internetCheckerManager.addNetworkType(event)

                // Activity details are added to every event except a custom BaseEvent, meaning one
                // logged with a page or sub-page name.
                if (!baseCustom) {
                    activityManager.addActivityDetails(event)
                }

                event.sessionId = activityManager.getSessionId()

                if (!networkEvent) {
                    event.mask(pii)
                }
                event.userId = appDataManager.getUserId()

                // The JSON is built only for the verbose log; the event object itself is what gets
                // saved.
                val json = moshi().adapter<Event>().toJson(event)
                logVerbose(json)
                suspended({
                    // Because eventsCount may lag, the oldest event is removed before saving
                    // whenever the last known count is already at the limit.
                    if (eventsCount >= maximumEventsInDB) {
                        storageManager.deleteOldestEvent()
                    }
                    storageManager.saveEvent(event)
                })
            }
        }
    }

    /**
     * The decision is made by eventManager, using the blacklist keys most recently loaded from
     * storage.
     */
    private fun Event.isBlacklisted(): Boolean = eventManager.isBlacklisted(this, blacklistKeys)

    override fun logEvent(
        eventType: EventType,
        eventElement: String,
        eventDescription: String,
        pageName: String?,
        subPageName: String?,
        customFields: Map<String, String?>?,
    ) {
        // Supplying either name marks the event as custom, and a missing name is stored as "NA";
        // for example, pageName "Home" with a null sub-page gives isCustom true and subPageName
        // "NA".
        val isCustom = pageName != null || subPageName != null
        checkEvent(
            ChannelEvent.BaseEvent(
                Event.CustomEvent(
                    eventType = eventType,
                    eventElement = eventElement,
                    eventDescription = eventDescription,
                    pageName = pageName ?: "NA",
                    subPageName = subPageName ?: "NA",
                    custom = customFields,
                ),
                isCustom,
            ),
        )
    }

    /**
     * False is returned only when serializing the map or running checkEvent throws; true does not
     * mean the event was stored, since checkEvent may drop it.
     */
    override fun logComponents(components: Map<String, String>): Boolean = try {
        val json = moshi().adapter<Map<String, String>>().toJson(components)
        checkEvent(ChannelEvent.BaseEvent(Event.ComponentsEvent(json)))
        true
    } catch (ignored: Exception) {
        false
    }


    /**
     * Sent events are deleted only after a successful response, so on an error they stay in
     * storage for a later flush.
     */
    private fun flushEvents() {
        if (eventsCount == 0) {
            logVerbose("No events to flush")
            return
        }
        if (eventsSentInWeek >= maximumEventsPerWeek) {
            logVerbose("Maximum number of events per week reached")
            return
        }
        // With 120 stored, a chunk of 50, a weekly limit of 500 and 480 already sent, the send
        // count becomes min(120, 50) = 50 and then min(50, 20) = 20.
        var sendCount = eventsCount
        sendCount = Math.min(sendCount, flushEventChunk)
        sendCount = Math.min(sendCount, maximumEventsPerWeek - eventsSentInWeek)
        // This also stops a zero or negative chunk setting from requesting events.
        if (sendCount <= 0) return
        suspended({ storageManager.getEvents(sendCount) }, {
            logException(it.toString())
        }) { events ->
            if (events.isNotEmpty()) {
                // The alarm is cancelled before sending; after the sent events are deleted, the
                // count flow emits again and listenForStatus either flushes again or schedules a
                // new alarm.
                cancelFlushAlarm()
                api(
                    API.FLUSH,
                    networkManager.flush(events, eventManager.createEventHeaders()),
                    error = { logException(it.toString()) },
                    success = {
                        logVerbose("Flush of ${events.size} events response:$it")
                        // Sent events leave the database and count against the weekly quota.
                        suspended({
                            storageManager.deleteEvents(events)
                            storageManager.increaseSentEventCount(events.size)
                        })
                    },
                )
            }
        }
    }

    /**
     * Starting an id that is already running restarts it with the new element and start time.
     */
    override fun startTimer(eventElement: String, id: Int, startTime: Long) {
        customTimers[id] = Timer(eventElement, startTime)
    }

    override fun stopTimer(id: Int, endTime: Long) {
        // An id with no running timer is ignored, so no event is logged.
        val timer: Timer = customTimers[id] ?: return
        val timerEvent = Event.TimerEvent(timer.purpose, timer.duration(endTime))
        checkEvent(ChannelEvent.BaseEvent(timerEvent))
        customTimers.remove(id)
    }

    override fun startNetworkEvent(
        id: Int,
        url: String,
        httpType: String,
        requestHeaders: Map<String, String>,
    ) {
        val startTime = Date().toString()
        // The trace id is read with an exact-match map lookup on the current traceIdKey and falls
        // back to "NA" when the header is absent.
        val traceTransactionId = requestHeaders[traceIdKey] ?: "NA"
        customNetworkEvents[id] =
            NetworkEventDescription(startTime, traceTransactionId, httpType, url)
    }

    override fun logNetworkEvent(
        id: Int,
        statusCode: Int,
        responseContentType: String?,
        responseMessage: String?,
        error: String?,
    ) {
        val endTime = System.currentTimeMillis()
        // An id that was never started, or was already logged, returns without logging anything.
        val description = customNetworkEvents[id] ?: return
        description.tookMs = endTime - description.startTime
        description.error = error
        description.responseCode = statusCode
        description.responseContentType = responseContentType
        description.responseMessage = responseMessage
        // The description is marked custom so it passes checkEvent even while network monitoring
        // is off.
        checkEvent(ChannelEvent.NetworkEvent(description, true))
        customNetworkEvents.remove(id)
    }

    override fun logVerbose(tag: String, message: String) = logger.logVerbose(tag, message)

    private fun collectFlows() {
        coroutine(createEventFlow) { channelEvent ->
            checkEvent(channelEvent)
        }
    }

    /**
     * Each call adds to or overwrites this class's entry and then publishes the whole map.
     */
    override fun setActivityName(activity: Class<out Activity>, name: String) {
        activityNames[activity] = name
        customActivityNames.value = activityNames
    }

    override fun setFragmentName(fragment: Class<out Fragment>, name: String) {
        fragmentNames[fragment] = name
        customFragmentNames.value = fragmentNames
    }

    override fun setCrashReportingStatus(enabled: Boolean) {
        crashReportManager.setStatus(enabled)
    }

    /**
     * Integer division truncates to whole days, so 6.9 days gives 6; a timestamp of 0 gives the
     * days since the epoch.
     */
    private fun getDaysNumber(lastCheckDate: Long): Long {
        val nowCal = Calendar.getInstance()
        val now = nowCal.timeInMillis
        return (now - lastCheckDate) / (1000 * 60 * 60 * 24)
    }

    /**
     * A failed home doc request cancels the flush alarm, and nothing else in onHomeDocRetrieved
     * runs.
     */
    private fun getHomeDocApi() {
        api(
            API.HOMEDOC,
            networkManager.getHomeDoc(),
            {
                logException("Error loading Home doc ${it.message}")
                cancelFlushAlarm()
            },
            { onHomeDocRetrieved() },
        )
    }

    /**
     * Old events are pruned first, then scheduleFlush(true) replaces any alarm the count flow set,
     * and after that settings and stored crashes are checked.
     */
    private fun onHomeDocRetrieved() {
        logVerbose("Load Home doc successfully")
        checkEventsAge()
        scheduleFlush(true)
        checkSettings()
        checkCrashes()
    }

    /**
     * One stored crash is read and deleted only after it has been submitted successfully, so a
     * failure keeps it until the next home doc load.
     */
    private fun checkCrashes() {
        suspended({ storageManager.getCrashs() }, result = { crash ->
            if (crash != null) {
                api(
                    API.CRASH,
                    networkManager.submitCrash(crash),
                    success = {
                        logVerbose("Log crash Response code:$it")
                        // Sent once: the stored crash is removed.
                        suspended({ storageManager.deleteCrash() })
                    },
                )
            }
        })
    }

    /**
     * Each successful submission pops the next exception, so the queue drains one at a time; a
     * failed submission saves that exception back and ends the chain.
     */
    private fun checkExceptions() {
        val exception = crashReportManager.popException()
        if (exception != null) {
            submitException(exception)
        }
    }

    private fun submitException(exception: CrashModel) {
        api(API.EXCEPTION,
            networkManager.submitCrash(exception),
            {
                crashReportManager.saveException(exception)
            },
            {
                logVerbose("Log exception Response code:$it")
                checkExceptions()
            },
        )
    }

    /**
     * This builds a non-crash report for the current thread, and if building or submitting it
     * throws, only a log line is written.
     */
    override fun logException(throwable: Throwable) {
        try {
            logException(Thread.currentThread(), throwable, false)
        } catch (e: Exception) {
            logException("Error while logging the exception event:$e")
        }
    }

    /**
     * Crashes are stored and uploaded later by checkCrashes, while non-crash exceptions are
     * submitted at once.
     */
    override fun logException(thread: Thread, throwable: Throwable, isCrash: Boolean) {
        logVerbose("ReportCrash", "ReportCrash Started")
        val crash = crashReportManager.createCrash(thread, throwable, isCrash)
        if (isCrash) {
            logVerbose("Crash is being saved ...")
            storageManager.insertCrash(crash)
        } else {
            submitException(crash)
        }
    }

    override fun logException(tag: String, message: String) = logger.logException(tag, message)

    /**
     * With maximumEventAge 30, every event older than now minus 30 days is deleted; the weekly
     * quota resets when its start date is more than 6 whole days old or was never set.
     */
    private fun checkEventsAge() {
        val now = Calendar.getInstance()
        now.add(Calendar.DAY_OF_MONTH, -maximumEventAge)
        suspended({ storageManager.deleteEventsBefore(now.timeInMillis) })
        suspended({ storageManager.getMaxEventsSentDate() }, result = { timestamp ->
            if (getDaysNumber(timestamp) > 6 || timestamp == 0L) {
                suspended({ resetEventsAge() })
            }
        })
    }

    /**
     * flushIntervals is passed as given; its default comes from a constant named in seconds.
     * Without replaceCurrent, an existing alarm is left as it is.
     */
    private fun scheduleFlush(replaceCurrent: Boolean = false) {
        alarmManager.startAlarm(FLUSH_ALARM, flushIntervals.toLong(), replaceCurrent) {
            flushEvents()
        }
    }

    private fun cancelFlushAlarm() {
        alarmManager.cancelAlarm(FLUSH_ALARM)
    }

    /** A new week of the events quota starts now. */
    private suspend fun resetEventsAge() {
        storageManager.setMaxEventsSentDate(Calendar.getInstance().timeInMillis)
        storageManager.resetSentEventCount()
    }

    /**
     * A null settings object leaves the stored settings unchanged.
     */
    private suspend fun saveRetrievedSettings(settings: Settings?) {
        settings?.let { storageManager.saveSettings(it) }
    }

    /**
     * Settings are requested again only when the last check is more than 6 whole days old or has
     * never been recorded.
     */
    private fun checkSettings() {
        suspended(
            { storageManager.getLastSettingCheckTime() },
            error = { err -> logException(err.toString()) },
            result = { timestamp ->
                if (getDaysNumber(timestamp) > 6 || timestamp == 0L) {
                    getSettingsApi()
                } else {
                    logVerbose("Settings retrieved less than 7 days ago")
                }
            },
        )
    }

    private fun getSettingsApi() {
        api(
            API.SETTINGS,
            networkManager.getSettings(),
            error = { logException("Exception occurred on SettingsDownload ${it.message}") },
            success = { onSettingsRetrieved(it) },
        )
    }

    /**
     * The check time is updated even when the response holds null settings, so the next download
     * waits another week.
     */
    private fun onSettingsRetrieved(settings: Settings?) {
        logVerbose("Load setting successfully")
        val json = moshi().adapter<Settings?>().toJson(settings)
        logVerbose(json)
        suspended({ storageManager.setLastSettingCheckTime(Calendar.getInstance().timeInMillis) })
        suspended({ saveRetrievedSettings(settings) })
    }

    /**
     * Helpers that run the given work on the injected coroutineDispatcher
     */
    private fun <T> suspended(
        func: suspend () -> T,
        error: (Throwable) -> Unit = {},
        result: (T) -> Unit = {},
    ) {
        // The result callback is not a suspend function, whereas coroutine passes a suspend
        // success handler to the flow.
        func.observe(coroutineDispatcher, error, result)
    }

    private fun <T> coroutine(
        flow: Flow<T>,
        error: (Throwable) -> Unit = {},
        success: suspend (T) -> Unit = {},
    ) {
        // Each call starts a separate collection of the flow on coroutineDispatcher.
        flow.observe(coroutineDispatcher, error, success)
    }

    private inline fun <reified T> api(
        type: API,
        flow: Flow<T>,
        noinline error: (Throwable) -> Unit = {},
        noinline success: (T) -> Unit = {},
    ) {
        // The API type lets networkManager tell calls apart; clearPendingAPIs is called on it when
        // the status turns off.
        networkManager.apiCall(
            type,
            flow,
            error,
            success,
        )
    }

    /**
     * The tag is the fully qualified name of the CoreManager interface.
     */
    private fun logException(message: String) = logException(TAG, message)

    private fun logVerbose(message: String) = logVerbose(TAG, message)

    /**
     * This is the cached field, which changes only after the stored status flow emits following
     * setSMAPIStatus.
     */
    override fun getSMAPIStatus(): Boolean = smapiStatus

    override fun setSMAPIStatus(status: Boolean) = suspended({ storageManager.setSMAPIStatus(status) }) {
        logVerbose("SMAPI is now $status")
    }

    override fun getNetworkMonitoredStatus(): Boolean = networkMonitoredStatus

    override fun setNetworkMonitoredStatus(status: Boolean) {
        networkMonitoredStatus = status
    }

    /**
     * Only storage is written here; getTraceIdKey returns the new key once the stored flow emits
     * it.
     */
    override fun setTraceIdKey(traceIdKey: String) = suspended({ storageManager.setTraceIdKey(traceIdKey) })

    override fun getTraceIdKey(): String = traceIdKey

    override fun appendSession(url: URL): URL {
        var urlTemp: URL = url
        val sessionParameters = initSessionParametersList()
        try {
            // remove the current vf session parameters
            val urlWithoutUriParameters: Uri =
                url.toString().toUri().removeUriParameter(sessionParameters)
            // build the url with the new session parameters
            val uriAppendedSession = Uri.Builder().apply {
                // The leading slash is dropped because appendEncodedPath adds its own separator;
                // an empty path adds no segment.
                scheme(url.protocol)
                    .appendEncodedPath(url.path?.takeIf { url.path != "" }?.substring(1) ?: "")
                    .encodedAuthority(url.authority)
                    .encodedQuery(if (urlWithoutUriParameters.query == null || urlWithoutUriParameters.query == "")
                        "" else
                        urlWithoutUriParameters.encodedQuery)
                    .appendQueryParameter(sessionParameters[0], activityManager.getSessionId())
                    .appendQueryParameter(sessionParameters[1], installIdStateFlow.value)
                    .appendQueryParameter(sessionParameters[2], eventManager.getSubjectId())
            }.build()

            // The authority and query go in encoded, so the built URI is already a valid URL and
            // encoded characters in the query values stay encoded.
            urlTemp = URL(uriAppendedSession.toString())
        } catch (e: MalformedURLException) {
            // The error is printed to standard error only.
            System.err.println(e)
        }
        // On a malformed URL, the given URL is returned unchanged.
        return urlTemp
    }

    /**
     * Collects the stored install id into installIdStateFlow
     */
    override fun getInstallId() =
        coroutine(storageManager.getInstallId()) { installIdStateFlow.value = it }

    /**
     * appendSession reads these names by index 0, 1 and 2, so their order must stay the same.
     */
    private fun initSessionParametersList(): List<String> {
        val sessionParameters: MutableList<String> = ArrayList()
        sessionParameters.add("smapi_session_id")
        sessionParameters.add("smapi_install_id")
        sessionParameters.add("smapi_subject_id")
        return sessionParameters
    }

    /**
     * Every session key is left out of the rebuilt query; a key that appears more than once in the
     * query keeps only its first value, because getQueryParameter returns the first match.
     */
    private fun Uri.removeUriParameter(sessionParameters: List<String>): Uri {
        val uri = this
        val newUri: Uri = uri.buildUpon().apply {
            clearQuery()
            uri.queryParameterNames.forEach {
                if (sessionParameters.contains(it).not())
                    appendQueryParameter(it, uri.getQueryParameter(it))
            }
        }.build()

        return newUri
    }

    companion object {
        private val TAG = CoreManager::class.java.name
    }
}
