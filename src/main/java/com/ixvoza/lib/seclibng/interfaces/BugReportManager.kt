/*
 * Contract for the bug report feature. It has limits a caller can read before building a report
 * and a setup call that takes the invocation trigger and a BugReportFlowListener. It also has
 * calls that launch, submit, check or disable the feature.
 */
package com.ixvoza.lib.seclibng.interfaces

import android.graphics.Bitmap
import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.InvocationEvent

interface BugReportManager {
    val maximumAttachmentSize: Int
    val maximumAttachmentCount: Int
    val maximumDescriptionSize: Int
    fun setupBugReport(
        privacyPolicyUrl: String,
        enableWelcomeMessage: Boolean,
        invocationEvent: InvocationEvent,
        flowListener: BugReportFlowListener,
    )
    fun launchBugReport()
    fun getBugReportStatus(): Boolean
    fun submitBugReport(description: String, attachedImages: List<Bitmap>)
    fun showWelcomeMessage()
    fun disableBugReport()
}

/** Implemented by the host app to hear of bug report flow errors. */
interface BugReportFlowListener {
    fun onFlowError(exception: Exception)
}
