package com.ixvoza.lib.seclibng

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment

import com.ixvoza.lib.seclibng.enums.EventType
import com.ixvoza.lib.seclibng.interfaces.BugReportFlowListener
import com.ixvoza.lib.seclibng.interfaces.CoreManager
import com.ixvoza.lib.seclibng.interfaces.CustomerChannelManager
import com.ixvoza.lib.seclibng.interfaces.UserIdManager
import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.InvocationEvent
import com.ixvoza.lib.seclibng.provider.ComponentsProvider

import java.net.URL

import kotlin.jvm.JvmStatic

/**
 *  Entry point of the Sec Lib NG library.
 */
class SecLib internal constructor(
    private val coreManager: CoreManager,
    private val customerChannelManager: CustomerChannelManager,
    private val userIdManager: UserIdManager
) {

    companion object {

        /**
         * Returns a singleton instance of this library.
         */
        @JvmStatic
        fun getInstance(): SecLib {
            // Throws when the provider has not been initialized, or when it returns no SecLib
            // instance.
            return ComponentsProvider.getInstance()?.secLib
                ?: throw IllegalStateException(
                    "SecLib is not initialized. Make sure to call SecLib.setup(Application) first or enable SecLibProvider for automatic initialization."
                )
        }

        /**
         * Setup the SecLibNG, calling this function will initialize SecLibNG, there is no need to add the SecLibProvider.
         * If SecLibNG is already initialized (for example by the SecLibProvider) an exception is thrown.
         *
         * @param application Application used to initialize the library.
         * @param environment environment the library runs against
         */
        @JvmStatic
        fun setup(application: Application, environment: Environment) {
            // The throw inside let means the elvis branch only runs when no provider exists yet,
            // so calling setup twice always fails the second time.
            ComponentsProvider.getInstance()?.let {
                throw IllegalStateException(
                    "SecLib is already initialized. You must disable SecLibProvider before calling setup function"
                )
            } ?: ComponentsProvider.initializeProvider(application, environment)
        }
    }

    /**
     * Mapping activities with specific names
     *
     * @param activity activity to add into mapping
     * @param name name of the activity
     */
    fun setActivityName(activity: Class<out Activity>, name: String) {
        // Mapping is keyed by class, so every instance of the activity shares the given name.
        coreManager.setActivityName(activity, name)
    }

    /**
     * Mapping fragments with specific names
     *
     * @param fragment fragment to add into mapping
     * @param name name of the fragment
     */
    fun setFragmentName(fragment: Class<out Fragment>, name: String) {
        coreManager.setFragmentName(fragment, name)
    }

    /**
     * Set the trace ID key to identify the trace into bug reports
     *
     * @param traceIdKey the trace ID key
     */
    fun setTraceIdKey(traceIdKey: String) {
        coreManager.setTraceIdKey(traceIdKey)
    }

    /**
     * Used to set timestamp value to each event to allow performance analysis. Call this method exactly before network line starts its execution.
     *
     * @param eventElement element the timer belongs to
     * @param id unique identifier for the network event to be send
     * @param currentEpoch current time in milliseconds
     */
    @JvmOverloads
    fun startTimer(
        eventElement: String,
        id: Int,
        currentEpoch: Long = System.currentTimeMillis()
    ) {
        // stopTimer must later be called with this same id to close the timer.
        coreManager.startTimer(eventElement, id, currentEpoch)
    }

    /**
     * Used to stop counter for specific request id. Call this method exactly after network line ends its execution.
     *
     * @param id unique identifier for the network event to be send
     * @param currentEpoch current time in milliseconds
     */
    @JvmOverloads
    fun stopTimer(id: Int, currentEpoch: Long = System.currentTimeMillis()) {
        // The id must match the one passed to startTimer.
        coreManager.stopTimer(id, currentEpoch)
    }

    /**
     * Enables or disables SMAPI event tracking.
     */
    fun getSMAPIStatus(): Boolean = coreManager.getSMAPIStatus()

    fun setSMAPIStatus(status: Boolean) = coreManager.setSMAPIStatus(status)

    /**
     * Enables or disables the external components network request tracking.
     */
    fun getNetworkMonitoredStatus(): Boolean = coreManager.getNetworkMonitoredStatus()

    fun setNetworkMonitoredStatus(status: Boolean) = coreManager.setNetworkMonitoredStatus(status)

    /**
     * Force push userId information to the backend. Call this method on every change of userId information.
     *
     * @param userId used to identify user into the system.
     */
    fun setUserId(userId: String?): String? {
        // Returns exactly what userIdManager returns; this class adds no handling of its own.
        return userIdManager.setUserId(userId)
    }

    /**
     * Adds the session info into the URL
     *
     * @param url original url without session info
     */
    fun appendSession(url: URL): URL {
        // The result comes from coreManager; this method does not change it.
        return coreManager.appendSession(url)
    }

    /**
     * Used to update some components information.
     * Returns a boolean value describing if logEvent was sent succesfully or not.
     *
     * @param components key value pair, for example <versionFW, 1.0.1>
     */
    fun logComponents(components: Map<String, String>): Boolean {
        // The result reports whether the components event was sent, as described above.
        return coreManager.logComponents(components)
    }

    /**
     * To enable/disable internal crash reporting mechanism
     *
     * @param status status of the CrashReporting subsystem
     */
    fun setCrashReportingStatus(status: Boolean) {
        coreManager.setCrashReportingStatus(status)
    }

    /**
     * To report exceptions to backend
     *
     * @param throwable the exception object to log into backend system
     */
    fun logException(throwable: Throwable) {
        coreManager.logException(throwable)
    }

    /**
     * Start network monitoring event
     *
     * @param id unique identifier for the network event to be send
     * @param url full url used to perform request
     * @param httpType value of http method <GET, POST, DELETE, PATCH, PUT>
     * @param requestHeaders key value pair for with request headers
     */
    fun startNetworkEvent(
        id: Int,
        url: String,
        httpType: String,
        requestHeaders: Map<String, String>
    ) {
        // The id links this start to the later logNetworkEvent call with the same id.
        coreManager.startNetworkEvent(id, url, httpType, requestHeaders)
    }

    /**
     * Log a network event
     *
     * @param id unique identifier for the network event to be send
     * @param statusCode response status code
     * @param responseContentType response content type
     * @param responseMessage response message
     * @param error attached if exception is thrown during callback processing
     */
    fun logNetworkEvent(
        id: Int,
        statusCode: Int,
        responseContentType: String? = null,
        responseMessage: String? = null,
        error: String? = null
    ) {
        // The three nullable parameters have defaults but no JvmOverloads, so Java callers must
        // pass all five arguments.
        coreManager.logNetworkEvent(id, statusCode, responseContentType, responseMessage, error)
    }

    /**
     * User interaction logging.
     *
     * @param eventElement action identifier
     * @param eventDescription action name
     * @param pageName name of the page responsible for this action
     * @param subPageName name of the section responsible for this action
     * @param customFields custom key value pair
     */
    fun logCustomEvent(
        eventElement: String,
        eventDescription: String,
        pageName: String?,
        subPageName: String?,
        customFields: Map<String, String?>?
    ) {
        // Every custom event is tagged UI_CUSTOM; callers cannot choose the event type.
        logEvent(EventType.UI_CUSTOM, eventElement, eventDescription, pageName, subPageName, customFields)
    }

    /**
     * Short form with no page or section. Its default for customFields has no JvmOverloads, so
     * Java callers must pass it.
     */
    fun logCustomEvent(
        eventElement: String,
        eventDescription: String,
        customFields: Map<String, String?>? = null
    ) {
        // Page and subpage are passed as null here.
        logCustomEvent(eventElement, eventDescription, null, null, customFields)
    }

    /**
     * Internal log event function
     *
     * @param eventType type of the event
     * @param eventElement action identifier
     * @param eventDescription action name
     * @param pageName name of the page responsible for this action
     * @param subPageName name of the section responsible for this action
     * @param customFields custom key value pair
     */
    internal fun logEvent(
        eventType: EventType,
        eventElement: String,
        eventDescription: String,
        pageName: String?,
        subPageName: String?,
        customFields: Map<String, String?>?
    ) {
        // Internal, so only code inside this module can log event types other than UI_CUSTOM.
        coreManager.logEvent(eventType, eventElement, eventDescription, pageName, subPageName, customFields)
    }

    /**
     * By calling this method user will be navigated to the Bug Report Screen Flow.
     *
     */
    fun launchBugReport() {
        customerChannelManager.launchBugReport()
    }

    /**
     * Shows the welcome message dialog.
     *
     */
    fun showWelcomeMessage() {
        customerChannelManager.showWelcomeMessage()
    }

    /**
     * Shows the application rating dialog.
     *
     */
    fun showAppRating() {
        customerChannelManager.showAppRating()
    }

    /**
     * Setup of the customer channel
     *
     * @param privacyPolicyUrl the privacy policy url provided by the application owner
     * @param enableWelcomeMessage enable/disable welcome message
     * @param enableAppRating enable/disable application rating
     * @param invocationEvent How the Bug Report feature can be invoked by the application user.
     * @param flowListener Listener implemented by the application's Owner to handle some bug report cases.
     */
    fun setupCustomerChannel(
        privacyPolicyUrl: String,
        enableWelcomeMessage: Boolean,
        enableAppRating: Boolean,
        invocationEvent: InvocationEvent,
        flowListener: BugReportFlowListener
    ) {
        customerChannelManager.setupCustomerChannel(
            privacyPolicyUrl,
            enableWelcomeMessage,
            enableAppRating,
            invocationEvent,
            flowListener
        )
    }

    /**
     * Disable the CustomerChannel
     */
    fun disableCustomerChannel() {
        customerChannelManager.disableCustomerChannel()
    }

    /**
     * Reads the current bug report state from customerChannelManager.
     */
    fun getBugReportStatus(): Boolean {
        return customerChannelManager.getBugReportStatus()
    }

    /**
     * Set custom strings that will be used in the bug report flow
     *
     * @param language language of the given strings
     * @param strings custom strings keyed by id
     */
    fun setCustomStrings(language: String, strings: Map<Int, String>) {
        // Strings are stored per language, keyed by integer id.
        customerChannelManager.setStringValues(language, strings)
    }
}
