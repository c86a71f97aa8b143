/*
 * Front for the customer channel that forwards its calls to the bug report manager, the app rate
 * manager, its own CustomStrings instance or LocaleService. Setup and disable each touch both
 * managers, bug report first.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.interfaces.BugReportFlowListener
import com.ixvoza.lib.seclibng.interfaces.BugReportManager
import com.ixvoza.lib.seclibng.interfaces.CustomerChannelManager
import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.InvocationEvent
import com.ixvoza.lib.seclibng.utils.CustomStrings
import com.ixvoza.lib.seclibng.utils.LocaleService

import java.util.Locale

class CustomerChannelManagerImpl (
    private val bugReportManager: BugReportManager,
    private val appRateManager: AppRateManager
) : CustomerChannelManager {

    private val customStringsSetter = CustomStrings()

    /**
     * privacyPolicyUrl, enableWelcomeMessage, invocationEvent and flowListener go to the bug
     * report setup, and only enableAppRating goes to app rating.
     */
    override fun setupCustomerChannel(
        privacyPolicyUrl: String,
        enableWelcomeMessage: Boolean,
        enableAppRating: Boolean,
        invocationEvent: InvocationEvent,
        flowListener: BugReportFlowListener
    ) {
        bugReportManager.setupBugReport(privacyPolicyUrl, enableWelcomeMessage, invocationEvent, flowListener)
        appRateManager.setupAppRate(enableAppRating)
    }

    override fun disableCustomerChannel() {
        bugReportManager.disableBugReport()
        appRateManager.disableAppRate()
    }

    override fun showWelcomeMessage() {
        bugReportManager.showWelcomeMessage()
    }

    override fun showAppRating() {
        appRateManager.showRateDialog()
    }


    override fun launchBugReport() {
        bugReportManager.launchBugReport()
    }

    /**
     * The locale name and the map of Int keys to strings are passed through unchanged.
     */
    override fun setStringValues(locale: String, values: Map<Int, String>) {
        customStringsSetter.setStringValues(locale, values)
    }

    override fun getBugReportStatus(): Boolean {
        return bugReportManager.getBugReportStatus()
    }

    /**
     * Goes straight to LocaleService rather than through either manager.
     */
    override fun setCustomLocale(locale: Locale) {
        LocaleService.setCurrentLocale(locale)
    }
}
