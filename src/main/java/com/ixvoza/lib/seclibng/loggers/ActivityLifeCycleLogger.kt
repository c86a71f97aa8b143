/*
 * Reports app-wide analytics events from activity lifecycle callbacks: an app launch, foreground
 * and background transitions, each activity's load time (create to resume) and its stay time
 * (start to pause). A count of started activities decides when the whole app enters the foreground
 * (0 to 1) or the background (1 to 0). The wall-clock time of the last stop is checked on the next
 * first start, and a new session ID is requested after more than five minutes away. Every created
 * FragmentActivity also gets a FragmentLifeCycleLogger so its fragments are timed the same way.
 * The timing fields are single values, not kept per activity, so a newer activity's callbacks
 * overwrite an older one's.
 */
package com.ixvoza.lib.seclibng.loggers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvoza.lib.seclibng.enums.AppEventDescription
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.PageEventElement
import com.ixvoza.lib.seclibng.interfaces.ActivityDetailsSetter
import com.ixvoza.lib.seclibng.interfaces.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Receives callbacks for every activity of the Application it is registered with, and sends events
 * through the base class helpers.
 */
class ActivityLifeCycleLogger(
    private val activityDetailsSetter: ActivityDetailsSetter,
    private val logger: Logger
) : BaseLifeCycleLogger(activityDetailsSetter),
    Application.ActivityLifecycleCallbacks {
private val TAG = "LifeCycleLogger"
    /**
     * A count of foreground activities that we have to check whether we enter or exit
     * the background state during start and stop callbacks for all activities.
     */
    private var foregroundActivitiesCount = 0

    /**
     * Wall-clock millis when the last started activity stopped; 0 means no background period is
     * recorded, and checkSessionTime resets it to 0 after reading it.
     */
    private var backgroundStartTime: Long = 0
    /**
     * elapsedRealtime of the latest creation; 0 means no load time is pending. It is cleared after
     * measuring and on stop, save-state and destroy, so load time is reported only for an
     * uninterrupted create-to-resume.
     */
    private var onCreateTime:Long=0
    /**
     * elapsedRealtime of the last start, paired with onActivityPaused for stay time; 0 means
     * nothing to report.
     */
    private var userStayTime:Long=0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityDetailsSetter.setActivity(activity)
        onCreateTime = SystemClock.elapsedRealtime()
        // Cleared so that a pause before the next start reports no stay time.
        userStayTime=0;
        if (activity is FragmentActivity) {
            // The constructor registers fragment callbacks on this activity's fragment manager, so
            // the instance needs no field here.
            FragmentLifeCycleLogger(activityDetailsSetter, activity, logger)
        }

        // Only the task's root activity counts as a launch, so opening a second activity in the
        // same task sends no LAUNCH event.
        if (activity.isTaskRoot) {
            super.sendAppEvent(activity, null, AppEventDescription.LAUNCH)
            logger.logVerbose(TAG, "onCreateTime for Activity LifeCycle: "+onCreateTime)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        activityDetailsSetter.setActivity(activity)
        foregroundActivitiesCount++
        if (foregroundActivitiesCount == 1) {
            // Runs before the FOREGROUND event is sent, so any new session ID is requested before
            // that event.
            checkSessionTime()
            activityDetailsSetter.setAppState(AppState.FOREGROUND)
            super.sendAppEvent(activity, null, AppEventDescription.FOREGROUND)
            logger.logVerbose(TAG, "App enter in foreground")
        }
        // Stay time is measured from start, not from resume.
        userStayTime = SystemClock.elapsedRealtime()

    }

    /**
     * On the very first start backgroundStartTime is 0, so duration is the whole epoch time and
     * falls outside the range, but wasInBackground is false, so no new session is made. Back after
     * 3 minutes gives 180000 ms, which is within 0..300000, so the session is kept. After 6
     * minutes it gives 360000 ms, so updateSessionId is called. A negative duration also lands in
     * the else branch.
     */
    private fun checkSessionTime() {
        val duration = System.currentTimeMillis() - backgroundStartTime
        val wasInBackground = backgroundStartTime != (0).toLong()
        backgroundStartTime = 0

        if (duration in 0..TimeUnit.MINUTES.toMillis(5)) {
            logger.logVerbose(TAG, "App within same session")
        } else {
            // A new session ID is requested only after a recorded background start time.
            if (wasInBackground) {
                // Set Session ID -- Create new sessionID and preserve and send same for with their calls
                activityDetailsSetter.updateSessionId()
                logger.logVerbose(TAG, "App session time out")
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityDetailsSetter.setActivity(activity)
        // Only the first resume after creation reports; onCreateTime is zeroed right after, so
        // later resumes are skipped.
        if (onCreateTime != (0).toLong()) {
            val onResumeTime: Long = SystemClock.elapsedRealtime()
            val timeDiff: Long = onResumeTime - onCreateTime
            logger.logVerbose(TAG, "onResumeTime for Activity LifeCycle: "+onResumeTime)
            logger.logVerbose(TAG, "timeDiff for Activity LifeCycle: "+timeDiff)
            onCreateTime=0
            // For example, 1234 ms becomes 1.234 and then "1.234". Locale.US keeps a dot as the
            // decimal separator on any device locale, and the base class appends "sec".
            val diffInDecimal:Double = (timeDiff.toDouble() / 1000)
            logger.logVerbose(TAG, "diffInDecimal:"+diffInDecimal)
            val Time = String.format(Locale.US, "%.3f", diffInDecimal)
            logger.logVerbose(TAG, "time diff after decimal format:"+Time)
            super.sendPageEvent(activity, null, PageEventElement.PAGE_LOAD_TIME, Time)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Zero means there was no start since the last pause, so stay time is reported at most
        // once per start.
        if (userStayTime != (0).toLong()) {
            val onPauseTime: Long = SystemClock.elapsedRealtime()
            val timeStay = onPauseTime - userStayTime
            userStayTime = 0
            val diffInDecimal:Double = timeStay.toDouble() / 1000
            logger.logVerbose(TAG, "diffInDecimal:"+diffInDecimal)
            val Time = String.format(Locale.US, "%.3f", diffInDecimal)
            logger.logVerbose(TAG, "time diff after decimal format:"+Time)
            super.sendPageEvent(activity, null, PageEventElement.PAGE_STAY_TIME, Time)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop before resume discards the pending load-time measure.
        onCreateTime = 0
        foregroundActivitiesCount--
        if (foregroundActivitiesCount == 0) {
            // Wall clock, not elapsedRealtime, because checkSessionTime compares it with
            // System.currentTimeMillis.
            backgroundStartTime = System.currentTimeMillis()
            activityDetailsSetter.setActivity(null)
            activityDetailsSetter.setAppState(AppState.BACKGROUND)
            // The topmost fragment is passed so the BACKGROUND event names what was visible. The
            // activity name comes from the argument, even though the stored activity was just
            // cleared.
            sendAppEvent(activity, currentFragment(activity), AppEventDescription.BACKGROUND)
            logger.logVerbose(TAG, "App enters in background")
        }

    }

    /**
     * Returns the last entry of the support fragment manager's list, or null for a
     * non-FragmentActivity or when no fragments are added.
     */
    private fun currentFragment(activity: Activity): Fragment? {
        if (activity !is FragmentActivity) {
            return null
        }
        return activity.supportFragmentManager.fragments.lastOrNull()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // A later resume then reports no load time from this creation.
        onCreateTime = 0
    }

    override fun onActivityDestroyed(activity: Activity) {
        onCreateTime = 0
    }
}
