package com.ixvoza.lib.seclibng.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.models.ApplicationDetails
import com.ixvoza.lib.seclibng.models.Event

/** What the lifecycle loggers tell about the current screen. */
interface ActivityDetailsSetter {
    fun setActivity(activity: Activity?, applyLocale: Boolean = true)
    fun setFragment(fragment: Fragment?)
    fun setAppState(appState: AppState)
    fun updateSessionId()
    fun getName(activity: Activity?): String
    fun getName(fragment: Fragment?): String
}

/** The current screen, session and app state, added to events and reports. */
interface ActivityManager : ActivityDetailsSetter {
    fun getCurrentActivity(): Activity?
    fun getSessionId(): String
    fun addActivityDetails(event: Event)
    fun addActivityDetails(application: ApplicationDetails)
}
