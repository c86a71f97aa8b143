/*
 * Tracks the activity and fragment on screen, the device orientation, the app state and a session
 * id, and copies them onto outgoing Event and ApplicationDetails objects. setActivity,
 * setFragment, setAppState and updateSessionId write the shared fields, and the two
 * addActivityDetails overloads read them. Screen names come from the custom-name maps when the
 * exact class is registered there, and from the class name otherwise. Each new session id is a
 * random UUID, and creating one also hands the storage manager's session counter increment to
 * observe on Dispatchers.IO.
 */
package com.ixvoza.lib.seclibng.managers

import android.app.Activity
import android.content.res.Configuration

import androidx.fragment.app.Fragment

import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.Orientation
import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.interfaces.StorageManager
import com.ixvoza.lib.seclibng.models.ApplicationDetails
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.utils.currentLocale
import com.ixvoza.lib.seclibng.utils.LocaleService
import com.ixvoza.lib.seclibng.utils.observe

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

private const val NOT_AVAILABLE = "NA"

internal class ActivityManagerImpl(
    private val storageManager: StorageManager,
    private val customActivityNames: StateFlow<Map<Class<out Activity>, String>>,
    private val customFragmentNames: StateFlow<Map<Class<out Fragment>, String>>
) : ActivityManager {
    private var currentActivity: Activity? = null
    override fun getCurrentActivity() = currentActivity
    private var orientation = Orientation.PORTRAIT
    private var activityName: String? = NOT_AVAILABLE
    private var fragmentName: String? = NOT_AVAILABLE

    private fun createNewSession(): String {
        storageManager::incrementNumOfSessions.observe(Dispatchers.IO)
        return UUID.randomUUID().toString()
    }

    private val activityNames get() = customActivityNames.value
    private val fragmentNames get() = customFragmentNames.value

    /**
     * Property initializers run in declaration order, so this runs during construction and the
     * first session exists before any caller asks for it.
     */
    private var sessionId: String = createNewSession()
    override fun getSessionId() = sessionId

    private var appState: AppState = AppState.FOREGROUND
    override fun setAppState(appState: AppState) {
        this.appState = appState
    }

    override fun addActivityDetails(event: Event) {
        event.deviceOrientation = orientation
        // Orientation is always overwritten, but an event that already carries page details keeps
        // its own page and subpage names.
        if (event.hasActivityDetails) return
        event.pageName = activityName ?: NOT_AVAILABLE
        event.subpageName = fragmentName ?: NOT_AVAILABLE
    }

    override fun addActivityDetails(application: ApplicationDetails) {
        application.sessionID = sessionId
        application.currentView = activityName ?: NOT_AVAILABLE
        application.appStatus = appState
        application.orientation = orientation
    }

    override fun setActivity(activity: Activity?, applyLocale: Boolean) {
        // A null activity resets orientation to PORTRAIT and the name to null, yet currentActivity
        // keeps the previous non-null activity.
        orientation = activity?.let(::orientation) ?: Orientation.PORTRAIT
        activityName = activity?.name

        if (activity !== null) {
            currentActivity = activity

            if (applyLocale) LocaleService.setCurrentLocale(activity.currentLocale())
        }

        // Every activity change clears the fragment, so a fragment from the previous screen is
        // never reported; setFragment has to follow setActivity.
        fragmentName = null
    }

    override fun setFragment(fragment: Fragment?) {
        fragmentName = fragment?.name
    }

    override fun updateSessionId() {
        sessionId = createNewSession()
    }

    override fun getName(activity: Activity?): String = activity?.name ?: NOT_AVAILABLE
    override fun getName(fragment: Fragment?): String = fragment?.name ?: NOT_AVAILABLE

    /**
     * Any configuration that is not landscape counts as portrait; for example, landscape with
     * multi-window on gives LANDSCAPE_MULTI_WINDOW.
     */
    private fun orientation(activity: Activity) = activity.run {
        val multiWindow = isInMultiWindowMode

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (multiWindow) Orientation.LANDSCAPE_MULTI_WINDOW else Orientation.LANDSCAPE
        } else {
            if (multiWindow) Orientation.PORTRAIT_MULTI_WINDOW else Orientation.PORTRAIT
        }
    }

    /**
     * The distinct JVM getter names keep these extension getters from clashing with the public
     * getName overloads. The lookup tries the custom map by exact runtime class, then
     * localClassName, then the fully qualified class name if localClassName is empty.
     */
    @get:JvmName("activityName")
    private val Activity.name: String
        get() = activityNames[javaClass] ?: localClassName.run { this.ifEmpty { this@name.javaClass.name } }

    @get:JvmName("fragmentName")
    private val Fragment.name: String
        get() = fragmentNames[javaClass] ?: javaClass.name
}
