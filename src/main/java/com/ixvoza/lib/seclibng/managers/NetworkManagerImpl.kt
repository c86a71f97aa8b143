/*
 * Turns ApiServices calls into cold flows, retries them using stored ApiRetry settings, and runs
 * at most one call of each NetworkManager.API type at a time. apiCall is the entry point: it skips
 * a type that is already running, wraps the flow in a lazy job, then starts the job if online or
 * queues it in pendingApis if offline. The init block collects the retry settings and the network
 * state, and each true network value starts draining the queue one job at a time. getHomeDoc fills
 * the endpoint URL fields that the other request methods read.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.interfaces.StorageManager
import com.ixvoza.lib.seclibng.models.ApiRetry
import com.ixvoza.lib.seclibng.models.AppRateRequest
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.HomeDoc
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import com.ixvoza.lib.seclibng.network.ApiServices
import com.ixvoza.lib.seclibng.utils.lazyJob
import com.ixvoza.lib.seclibng.utils.observe
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class NetworkManagerImpl(
    private val logger: Logger,
    private val apiServices: ApiServices,
    private val storageManager: StorageManager,
    private val networkStateFlow: StateFlow<Boolean>,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NetworkManager {

    private val TAG = NetworkManager::class.java.name
    var settingsUrl: String? = null
    var submitEventsUrl: String? = null
    var submitCrashUrl: String? = null
    var submitRateUrl: String? = null
    var submitBugReportUrl: String? = null
    var submitBugReportAttachmentsUrl: String? = null
    /**
     * Holds the types whose flow has started and not yet completed, and apiCall checks it to drop
     * duplicate calls.
     */
    private val activeApiJobs = mutableSetOf<NetworkManager.API>()
    /**
     * Insertion-ordered so that queued jobs run in the order they were added. Queuing the same
     * type again replaces its job but keeps its original position.
     */
    val pendingApis: LinkedHashMap<NetworkManager.API, Job> = linkedMapOf()
    /**
     * Starts at the default and is replaced by each value the storage flow emits. retryWhen reads
     * it on every failure.
     */
    private var apiRetry: ApiRetry = Settings.DEFAULT_API_RETRY

    init {
        storageManager.getApiRetry().coroutine { apiRetry = it }
        networkStateFlow.coroutine { isOnline ->
            logVerbose("device is now ${if (isOnline) "online" else "offline"}")
            if (isOnline) checkPendingApis()
        }
    }

    // Starts the first pending job; when it completes it is dropped and the next one is started.
    private fun checkPendingApis() {
        runBlocking {
            // Reads only the first entry under the lock. Its completion handler removes that exact
            // entry and recurses, so queued jobs run strictly one after another.
            synchronized(pendingApis) { pendingApis.entries.elementAtOrNull(0) }?.let { pending ->
                pending.value.apply {
                    invokeOnCompletion {
                        // If clearPendingAPIs already removed the entry, remove returns false and
                        // the chain stops.
                        if (synchronized(pendingApis) { pendingApis.entries.remove(pending) }) {
                            checkPendingApis()
                        }
                    }
                }.start()
            }
        }
    }

    private fun isDeviceOnline(): Boolean = networkStateFlow.value

    /**
     * settingsUrl is read when this flow is created, not when it is collected, so a flow built
     * before getHomeDoc has set it fails with NullPointerException.
     */
    override fun getSettings(): Flow<Settings> = api(settingsUrl) { baseUrl ->
        apiServices.getSettings("$baseUrl")
    }

    override fun flush(events: List<Event>, headers: Map<String, String>): Flow<Unit> =
        api(submitEventsUrl) { baseUrl ->
            apiServices.flush(events, headers, "$baseUrl")
        }

    override fun submitAppRate(appRateRequest: AppRateRequest): Flow<Unit> =
        api(submitRateUrl) { baseUrl ->
            apiServices.submitRate(appRateRequest, "$baseUrl")
        }

    override fun submitCrash(crashModel: CrashModel): Flow<Int> = api(submitCrashUrl) { baseUrl ->
        apiServices.submitCrash(crashModel, "$baseUrl").code()
    }

    override fun submitBugReport(bugReportWrapper: BugReportWrapper): Flow<String> =
        api(submitBugReportUrl) { baseUrl ->
            apiServices.submitBugReport(bugReportWrapper, "$baseUrl").reportId
        }

    override fun sendReportAttachments(
        reportId: String,
        uris: List<File>
    ): Flow<Unit> {
        // With no files, the returned flow fails when it is collected instead of throwing here.
        if (uris.isEmpty()) return flow {
            throw IllegalStateException("Files cannot be empty.")
        }
        // The file parts are prepared once. build() runs inside the operation, so each retry sends
        // a freshly built body.
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        uris.forEach { file ->
            val reqFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            requestBuilder.addFormDataPart("files", file.name, reqFile)
        }
        // The "{id}" placeholder in the attachments URL is replaced with the report id.
        return api(submitBugReportAttachmentsUrl) { baseUrl ->
            apiServices.submitBugReportAttachment(
                requestBuilder.build(),
                "$baseUrl".replace("{id}", reportId)
            )
        }
    }

    /**
     * Uses the default empty URL, so the null check never fails here. A successful result
     * overwrites all six endpoint fields.
     */
    override fun getHomeDoc(): Flow<HomeDoc> = api {
        apiServices.getHomeDoc().also { doc ->
            submitCrashUrl = doc.submitCrashUrl
            submitEventsUrl = doc.submitEventUrl
            submitBugReportUrl = doc.submitBugReportUrl
            submitBugReportAttachmentsUrl = doc.submitBugReportAttachmentsUrl
            submitRateUrl = doc.submitRateUrl
            settingsUrl = doc.settingsUrl
        }
    }

    private fun <T> api(
        url: String? = "",
        operation: suspend (baseUrl: String) -> T
    ): Flow<T> = flow {
        // The null check runs only when the flow is collected, so the error reaches retryWhen and
        // the error callback.
        if (url == null) throw NullPointerException("URL is Null")
        val result = try {
            operation.invoke(url)
        } catch (ex: Exception) {
            logger.logException("Exception", ex.localizedMessage ?: "NULL Message")
            // Exceptions are logged and rethrown so that retry logic and callers still see them.
            throw ex
        }
        try {
            // This also catches exceptions thrown by downstream collectors during emit.
            emit(result)
        } catch (ex: Exception) {
            logger.logException("Exception", ex.localizedMessage ?: "NULL Message")
            throw ex
        }
    }

    override fun clearPendingAPIs() {
        synchronized(pendingApis) { pendingApis.clear() }
    }

    private fun <T> Flow<T>.coroutine(
        error: (Throwable) -> Unit = {},
        success: suspend (T) -> Unit = {}
    ) = observe(coroutineDispatcher, error, success)

    private fun <T> Flow<T>.coroutineLazy(
        error: (Throwable) -> Unit = {},
        success: suspend (T) -> Unit = {}
    ) = lazyJob(coroutineDispatcher, error, success)

    override fun <T> apiCall(
        type: NetworkManager.API,
        flow: Flow<T>,
        error: (Throwable) -> Unit,
        success: suspend (T) -> Unit
    ) {
        // A type that is already in progress is ignored, and neither callback is invoked.
        if (isActiveAPI(type)) return

        flow.onStart {
            addToActiveAPIs(type)
        }.retryWhen { _, attempt ->
            val retry = !((!apiRetry.enabled || apiRetry.interval < 0 || apiRetry.count < 0) ||
                    (type == NetworkManager.API.FLUSH) ||
                    (apiRetry.limited && attempt.inc() >= apiRetry.count))
            if (retry) {
                delay(apiRetry.interval * 1000L)
                logVerbose("$type attempt $attempt performed")
            }
            retry
        }.onCompletion {
            // onCompletion runs after success, final failure or cancellation, so the type can be
            // called again.
            removeFromActiveAPIs(type)
        }.coroutineLazy(error, success).also { job ->
            if (isDeviceOnline()) {
                job.start()
            } else {
                // The caller gets an offline error right away, yet the job is kept and runs later
                // when the device is online.
                error.invoke(Throwable("Device is offline"))
                synchronized(pendingApis) { pendingApis[type] = job }
            }
        }
    }

    private fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    private fun addToActiveAPIs(type: NetworkManager.API): Boolean =
        synchronized(activeApiJobs) { activeApiJobs.add(type) }

    private fun removeFromActiveAPIs(type: NetworkManager.API): Boolean =
        synchronized(activeApiJobs) { activeApiJobs.remove(type) }

    /**
     * For a set, this is just a membership check.
     */
    private fun isActiveAPI(type: NetworkManager.API): Boolean =
        synchronized(activeApiJobs) { activeApiJobs.indexOf(type) != -1 }
}
