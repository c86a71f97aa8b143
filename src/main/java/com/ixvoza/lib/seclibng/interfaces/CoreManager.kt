/*
 * Declares the analytics core: status flags, screen naming, timers, network events, exception
 * logging and generic event logging. startTimer and stopTimer share an int id, as do
 * startNetworkEvent and logNetworkEvent. The second call of each pair carries only the id and the
 * outcome, so an implementation must keep what the first call gave under that id.
 */
package com.ixvoza.lib.seclibng.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.enums.EventType
import java.net.URL

/** The analytics core behind SecLib's public calls. */
interface CoreManager {
    fun getSMAPIStatus(): Boolean
    fun setSMAPIStatus(status: Boolean)
    fun getNetworkMonitoredStatus(): Boolean
    fun setNetworkMonitoredStatus(status: Boolean)
    fun getTraceIdKey(): String
    fun setTraceIdKey(traceIdKey: String)
    fun setActivityName(activity: Class<out Activity>, name: String)
    fun setFragmentName(fragment: Class<out Fragment>, name: String)
    fun startTimer(eventElement: String, id: Int, startTime: Long)
    fun stopTimer(id: Int, endTime: Long)
    fun appendSession(url: URL): URL
    fun logComponents(components: Map<String, String>): Boolean
    fun setCrashReportingStatus(enabled: Boolean)
    fun logException(throwable: Throwable)
    fun logException(thread: Thread, throwable: Throwable, isCrash: Boolean)
    fun logException(tag: String, message: String)
    fun logVerbose(tag: String, message: String)
    fun startNetworkEvent(id: Int, url: String, httpType: String, requestHeaders: Map<String, String>)
    fun logNetworkEvent(id: Int, statusCode: Int, responseContentType: String?, responseMessage: String?, error: String?)
    fun logEvent(
        eventType: EventType,
        eventElement: String,
        eventDescription: String,
        pageName: String?,
        subPageName: String?,
        customFields: Map<String, String?>?,
    )
    fun getInstallId()
}
