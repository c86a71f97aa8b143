/*
 * Three contracts for the customer channel. CustomerChannelManager puts bug reporting and app
 * rating behind one setup call and takes per-locale string overrides. AppRateManager drives the
 * rating prompt. DialogManager shows the rating dialogs and hands the chosen star count back
 * through a callback.
 */
package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.InvocationEvent
import java.util.Locale

interface CustomerChannelManager {
    fun setupCustomerChannel(
        privacyPolicyUrl: String,
        enableWelcomeMessage: Boolean,
        enableAppRating: Boolean,
        invocationEvent: InvocationEvent,
        flowListener: BugReportFlowListener,
    )
    fun disableCustomerChannel()
    fun showWelcomeMessage()
    fun showAppRating()
    fun launchBugReport()
    fun setStringValues(locale: String, values: Map<Int, String>)
    fun getBugReportStatus(): Boolean
    fun setCustomLocale(locale: Locale)
}

interface AppRateManager {
    fun setupAppRate(showAppRateDialog: Boolean)
    fun showRateDialog()
    fun disableAppRate()
}

interface DialogManager {
    fun showRateDialog(onCanceled: () -> Unit, onSubmittedClicked: (ratedStars: Int) -> Unit)
    fun closeRatingDialog()
    fun showRateSuccessDialog()
}
