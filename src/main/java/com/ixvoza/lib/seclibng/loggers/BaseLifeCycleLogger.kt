/*
 * Builds page and application events and sends each one, wrapped in ChannelEvent.BaseEvent, to the
 * ComponentsProvider instance; subclasses use only sendPageEvent and sendAppEvent. Activity and
 * fragment names are resolved through the ActivityDetailsSetter. Building an application event
 * also stores the matching app state. If getInstance() returns null, the event is dropped with no
 * error.
 */
package com.ixvoza.lib.seclibng.loggers

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.enums.AppEventDescription
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.PageEventElement
import com.ixvoza.lib.seclibng.interfaces.ActivityDetailsSetter
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import com.ixvoza.lib.seclibng.utils.ChannelEvent

abstract class BaseLifeCycleLogger(private val activityDetailsSetter: ActivityDetailsSetter) {

    private fun pageEvent(
            activity: String?,
            fragment: String?,
            element: PageEventElement,
            time: String
    ): Event {
        // The time string gets a "sec" suffix, for example "1.234" becomes "1.234sec".
        return Event.PageEvent(activity, fragment, time+"sec", element)
    }

    private fun appEvent(
            activityName: String?,
            fragmentName: String?,
            type: AppEventDescription
    ): Event {

        // Only BACKGROUND maps to the background state; LAUNCH, FOREGROUND and any other
        // description map to FOREGROUND.
        val appState = when (type) {
            AppEventDescription.BACKGROUND -> AppState.BACKGROUND
            else -> AppState.FOREGROUND
        }

        // The state is stored while the event is built, so it changes even when no provider
        // instance exists to send it.
        activityDetailsSetter.setAppState(appState)

        return Event.ApplicationEvent(activityName, fragmentName, type, appState)
    }

    protected fun sendPageEvent(
            activity: Activity,
            fragment: Fragment?,
            element: PageEventElement,
            time: String
    ) {
        ComponentsProvider.getInstance()?.sendEvent(
                ChannelEvent.BaseEvent(
                        pageEvent(name(activity), name(fragment), element, time)
                )
        )
    }

    protected fun sendAppEvent(
            activity: Activity,
            fragment: Fragment?,
            type: AppEventDescription
    ) {
        ComponentsProvider.getInstance()?.sendEvent(
                ChannelEvent.BaseEvent(
                        appEvent(name(activity), name(fragment), type)
                )
        )
    }

    /**
     * Both overloads hand the lookup, including a null argument, to the ActivityDetailsSetter.
     */
    protected fun name(activity: Activity?) = activityDetailsSetter.getName(activity)
    protected fun name(fragment: Fragment?) = activityDetailsSetter.getName(fragment)

}
