/*
 * Declares remote calls that each return a Flow, plus apiCall, which takes such a Flow tagged with
 * an API type and hands either its failure or its emitted value to the error or success callback.
 */
package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.models.AppRateRequest
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.HomeDoc
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import java.io.File
import kotlinx.coroutines.flow.Flow

interface NetworkManager {

    /**
     * Values passed as the type argument of apiCall.
     */
    enum class API {
        HOMEDOC, SETTINGS, FLUSH, CRASH, EXCEPTION, BUG_REPORT, REPORT_ATTACHMENT, SUBMIT_RATE
    }

    // API's
    fun getSettings(): Flow<Settings>
    fun getHomeDoc(): Flow<HomeDoc>
    fun flush(events: List<Event>, headers: Map<String, String>): Flow<Unit>
    /**
     * submitCrash emits an Int and submitBugReport emits a String, while the other submits emit
     * Unit.
     */
    fun submitCrash(crash: CrashModel): Flow<Int>
    fun submitBugReport(report: BugReportWrapper): Flow<String>
    fun sendReportAttachments(reportId: String, attachments: List<File>): Flow<Unit>
    fun submitAppRate(appRateRequest: AppRateRequest): Flow<Unit>

    fun clearPendingAPIs()
    /**
     * Both callbacks default to no-ops; only success may suspend, so error cannot call suspend
     * functions.
     */
    fun<T> apiCall(type: API, flow: Flow<T>, error:(Throwable)-> Unit = {}, success:suspend (T)-> Unit = {})

}
