/*
 * Times the fragments of one FragmentActivity by registering fragment lifecycle callbacks when it
 * is constructed. Load time runs from fragment creation to its first resume, and stay time from
 * resume to pause; both are sent as page events under the owning activity. Timestamps are keyed by
 * fragment class, so two live instances of one class share an entry and the later one overwrites
 * the earlier. NavHostFragment instances are skipped in every callback.
 */
package com.ixvoza.lib.seclibng.loggers

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.ixvoza.lib.seclibng.enums.PageEventElement
import com.ixvoza.lib.seclibng.interfaces.ActivityDetailsSetter
import com.ixvoza.lib.seclibng.interfaces.Logger
import java.util.LinkedHashMap
import java.util.Locale

class FragmentLifeCycleLogger(
    private val activityDetailsSetter: ActivityDetailsSetter,
    activity: FragmentActivity,
    private val logger: Logger
) : BaseLifeCycleLogger(activityDetailsSetter) {
    private val TAG = "FragmentLifecycleLogger"
    /**
     * Used as the activity of every page event sent for its fragments.
     */
    private val activity: FragmentActivity

    /**
     * Fragment class to elapsedRealtime at creation; the entry is removed after the first resume,
     * or on stop or destroy.
     */
    private var onCreateTime: MutableMap<Class<out Fragment?>, Long> = LinkedHashMap()
    /**
     * Fragment class to elapsedRealtime at resume; the entry is removed on pause.
     */
    private var userStayTime: MutableMap<Class<out Fragment?>, Long> = LinkedHashMap()

    init {
        this.activity = activity
        // The true flag also delivers callbacks for fragments nested in child fragment managers.
        this.activity.getSupportFragmentManager()
            .registerFragmentLifecycleCallbacks(getFragmentCallbacks(), true)
    }

    private fun getFragmentCallbacks(): FragmentManager.FragmentLifecycleCallbacks {
        return object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)

                // A NavHostFragment only hosts navigation destinations, so it is never timed as a
                // page of its own.
                if (isNavHostFragment(f)) return
                onCreateTime[f.javaClass] = SystemClock.elapsedRealtime()

            }

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)

                if (isNavHostFragment(f)) return
            }

            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fm, fragment)
                if (isNavHostFragment(fragment)) return
                // Records the resumed fragment as current before timing it.
                activityDetailsSetter.setFragment(fragment)
                // Stay timing restarts on every resume, while load time is taken only once per
                // creation.
                userStayTime[fragment.javaClass] = SystemClock.elapsedRealtime()
                if (onCreateTime.containsKey(fragment.javaClass)) {
                    val onResumeTime: Long = SystemClock.elapsedRealtime()
                    // The !! cannot fail, since containsKey was just checked and the map holds no
                    // null values.
                    val timeDiff: Long = onResumeTime - onCreateTime[fragment.javaClass]!!
                    logger.logVerbose(TAG, "onResumeTime for Fragment LifeCycle: " + onResumeTime)
                    logger.logVerbose(TAG, "Time Difference for Fragment LifeCycle: " + timeDiff)
                    // Removing the entry keeps later resumes from reporting again. For example,
                    // creation at 10000 and resume at 10450 give 450 ms, sent as "0.450".
                    onCreateTime.remove(fragment.javaClass)
                    val diffInDecimal: Double = (timeDiff.toDouble() / 1000)
                    logger.logVerbose(TAG, "diffInDecimal:" + diffInDecimal)
                    val Time = String.format(Locale.US, "%.3f", diffInDecimal)
                    logger.logVerbose(TAG, "time diff after decimal format:" + Time)
                    sendPageEvent(activity, fragment, PageEventElement.PAGE_LOAD_TIME, Time)
                }
            }

            override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentPaused(fm, fragment)
                if (isNavHostFragment(fragment)) return
                if (userStayTime.containsKey(fragment.javaClass)) {
                    val onPauseTime: Long = SystemClock.elapsedRealtime()
                    val timeStay = onPauseTime - userStayTime[fragment.javaClass]!!
                    val diffInDecimal: Double = (timeStay.toDouble() / 1000)
                    logger.logVerbose(TAG, "diffInDecimal:" + diffInDecimal)
                    val Time = String.format(Locale.US, "%.3f", diffInDecimal)
                    logger.logVerbose(TAG, "time diff after decimal format:" + Time)
                    sendPageEvent(activity, fragment, PageEventElement.PAGE_STAY_TIME, Time)
                }
                // Removed in every case, so the next stay time starts only at the next resume.
                userStayTime.remove(fragment.javaClass)
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                super.onFragmentStopped(fm, f)
                if (isNavHostFragment(f)) return
                // Stopping before a resume discards the pending load-time measure.
                onCreateTime.remove(f.javaClass)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                if (isNavHostFragment(f)) return
                onCreateTime.remove(f.javaClass)
            }
        }
    }

    /**
     * Also true for any subclass of NavHostFragment.
     */
    fun isNavHostFragment(fragment: Fragment): Boolean {
        return fragment is NavHostFragment
    }
}
