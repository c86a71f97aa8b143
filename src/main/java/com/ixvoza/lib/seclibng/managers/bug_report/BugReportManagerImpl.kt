/*
 * Handles in-app bug reporting: while enabled, a shake or a direct call screenshots the current
 * activity and opens BugReportActivity, and submitted reports and their JPEG attachments are
 * stored locally before being uploaded. Building the instance starts flow observers. The limit
 * flows refresh the size and count caps, the report-count flow uploads one stored report per
 * positive count, and the attachment-id flow uploads attachments for each report id. A successful
 * report upload tags its attachments with the returned id and then deletes the report, and that
 * tagging is what feeds the attachment flow. setupBugReport must run before launching, shake
 * detection or the welcome message can take effect.
 */
package com.ixvoza.lib.seclibng.managers.bug_report

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvoza.lib.seclibng.R
import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.interfaces.BugReportFlowListener
import com.ixvoza.lib.seclibng.interfaces.BugReportManager
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.interfaces.StorageManager
import com.ixvoza.lib.seclibng.managers.AppDataManager
import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.InvocationEvent
import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.ShakeDetector
import com.ixvoza.lib.seclibng.models.Attachment
import com.ixvoza.lib.seclibng.models.BugReport
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.ui.bug_report.BugReportActivity
import com.ixvoza.lib.seclibng.ui.bug_report.setTextIfCustom
import com.ixvoza.lib.seclibng.utils.observe
import com.ixvoza.lib.seclibng.utils.takeScreenshot
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class BugReportManagerImpl(
    private val logger: Logger,
    private val storageManager: StorageManager,
    private val sensorManager: SensorManager,
    private val networkManager: NetworkManager,
    private val activityManager: ActivityManager,
    private val appDataManager: AppDataManager,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BugReportManager, ShakeDetector.Listener {
    /**
     * The feature gate. Only setupBugReport sets it true and only disableBugReport sets it false.
     * launchBugReport, showWelcomeMessage and checkWelcomeMessage do nothing useful while it is
     * false.
     */
    private var bugReportStatus = false
    private var flowListener: BugReportFlowListener? = null
    private val TAG = BugReportManager::class.java.name
    private val shakeDetector = ShakeDetector(this)
    /**
     * Kept so showWelcomeMessage can pick the layout and description that match the trigger chosen
     * in setup.
     */
    private var invocationEvent: InvocationEvent = InvocationEvent.None
    /**
     * These limits start at 4 and are overwritten by the storage flows observed in
     * listenForStatus. Outside code can only read them.
     */
    var maxImageSize: Int = 4
        private set
    var maxDescriptionSize: Int = 4
        private set
    var maxImageCount: Int = 4
        private set

    override val maximumAttachmentSize: Int
        get() = maxImageSize
    override val maximumAttachmentCount: Int
        get() = maxImageCount
    override val maximumDescriptionSize: Int
        get() = maxDescriptionSize

    /**
     * Held statically so they can be read without this instance. bitmap is replaced on every
     * launchBugReport and is never cleared here.
     */
    companion object {
        var privacyPolicyUrl: String = ""
            private set

        var bitmap: Bitmap? = null
            private set
    }

    /**
     * These run at construction, so stored reports begin uploading even before setupBugReport is
     * called.
     */
    init {
        listenForStatus()
        listenForDatabaseAttachments()
        listenForDatabaseReports()
    }

    /**
     * distinctUntilChanged skips a repeated identical id list. When a new list arrives, every id
     * in it is sent again, including ids still present from earlier lists.
     */
    private fun listenForDatabaseAttachments() =
        coroutine(storageManager.getAllAttachmentsHavesReportsIds().distinctUntilChanged()) { distinctIds ->
            distinctIds.forEach(::sendAttachments)
        }

    private fun listenForStatus() {
        coroutine(storageManager.getMaximumAttachmentSize()) {
            maxImageSize = it
        }
        coroutine(storageManager.getMaximumAttachmentCount()) {
            maxImageCount = it
        }

        coroutine(storageManager.getMaximumDescriptionSize()) {
            maxDescriptionSize = it
        }

    }

    /**
     * Each emission with a count above zero uploads a single report, the first one storage returns
     * for a limit of 1. A count of zero does nothing.
     */
    private fun listenForDatabaseReports() =
        coroutine(storageManager.getBugReportsCount()) {
            logVerbose("Bug report count = $it")
            if (it > 0) submitOldestReport()
        }

    private fun submitOldestReport() =
        suspended({ storageManager.getBugReports(1) }) {
            submitBugReport(it[0])
        }

    /**
     * On success, the attachments are retagged before the report is deleted, because they are
     * keyed by bugReport.timestamp until the server id is known. Errors use the empty default, so
     * a failed report simply stays stored.
     */
    private fun submitBugReport(report: BugReportWrapper) =
        api(NetworkManager.API.BUG_REPORT, networkManager.submitBugReport(report)) {
            logVerbose("Bug report id = $it")
            attachReportId(report.bugReport.timestamp, it)
            storageManager.deleteBugReport(report)
        }

    private fun <T> api(
        type: NetworkManager.API,
        flow: Flow<T>,
        error: (Throwable) -> Unit = {},
        success: suspend (T) -> Unit = {}
    ) = networkManager.apiCall(
        type = type,
        flow = flow,
        error = error,
        success = success
    )

    private suspend fun attachReportId(timestamp: Long, it: String) {
        storageManager.setAttachmentReportId(timestamp, it)
    }

    /**
     * Each attachment name resolves to a file in the app files directory, where
     * saveAttachmentsToInternalStorage wrote it. An empty list makes no network call, and the
     * attachment records are deleted only after a successful upload.
     */
    private fun sendAttachments(reportId: String) =
        suspended({ storageManager.getReportAttachments(reportId) }, result = { attachments ->
            val attachmentFiles = attachments.map {
                File(appDataManager.getApplicationContext().getFilesDir(), it.name)
            }
            if (attachmentFiles.isNotEmpty())
                api(
                    type = NetworkManager.API.REPORT_ATTACHMENT,
                    flow = networkManager.sendReportAttachments(reportId, attachmentFiles),
                    error = { logVerbose("Error Sending Attachments $it") },
                    success = {
                        logVerbose("Attachments sent successfully")
                        storageManager.deleteReportAttachments(attachments)
                    }
                )
        }, error = { logVerbose("Error Attachments : $it") })

    fun stopDetection() = shakeDetector.stop()


    /**
     * The order matters: the status flag must be true before checkWelcomeMessage runs, or that
     * call returns at once.
     */
    override fun setupBugReport(
        privacyPolicyUrl: String,
        enableWelcomeMessage: Boolean,
        invocationEvent: InvocationEvent,
        flowListener: BugReportFlowListener
    ) {
        bugReportStatus = true
        this.flowListener = flowListener
        Companion.privacyPolicyUrl = privacyPolicyUrl
        checkInvocationEvent(invocationEvent)
        checkWelcomeMessage(enableWelcomeMessage)
    }

    /**
     * Shows the welcome at most once. The stored flag is checked first and set before the dialog
     * is shown on the main thread, so a disabled message leaves the flag unset and can still
     * appear after a later setup.
     */
    fun checkWelcomeMessage(enableWelcomeMessage: Boolean) {
        if (!bugReportStatus) return
        CoroutineScope(coroutineDispatcher).launch {
            val welcomeMessageStatus = storageManager.getWelcomeMessageStatus()
            if (welcomeMessageStatus) {
                logVerbose("Welcome message shown before")
                return@launch
            }
            if (!enableWelcomeMessage) {
                logVerbose("Welcome message is disabled")
                return@launch
            }
            setWelcomeMessageStatus(true)
            withContext(Dispatchers.Main) {
                showWelcomeMessage()
            }
        }
    }

    /**
     * Only Shake starts the sensor detector, using the event's sensitivity. TwoFingersSwipe and
     * None both stop it.
     */
    fun checkInvocationEvent(event: InvocationEvent) {
        this.invocationEvent = event
        when (event) {
            is InvocationEvent.Shake -> shakeDetector.start(sensorManager, event.sensitivity)
            is InvocationEvent.TwoFingersSwipe -> stopDetection()
            is InvocationEvent.None -> stopDetection()
        }
    }

    /**
     * The screenshot is taken before the report screen starts, so it captures the screen the user
     * was on. With no current activity, nothing happens and the listener is not told.
     */
    override fun launchBugReport() {
        if (bugReportStatus) {
            activityManager.getCurrentActivity()?.run {
                bitmap = window.takeScreenshot()
                startActivity(Intent(this, BugReportActivity::class.java))
            }
        } else {
            logVerbose("Cannot Report Bug, feature is disabled.")
            flowListener?.onFlowError(Exception("Bug report is disabled."))
        }
    }

    override fun getBugReportStatus(): Boolean {
        return bugReportStatus
    }

    /**
     * Images are written first, and only the names written successfully are kept. One timestamp
     * serves as both the report time and the temporary id of its attachments. The attachment save
     * and the report save each go through suspended, and neither waits for the other here.
     */
    override fun submitBugReport(description: String, attachedImages: List<Bitmap>) {
        val imageIds = saveAttachmentsToInternalStorage(attachedImages)
        val bugReport = BugReport(description, System.currentTimeMillis())
        val appDetails = appDataManager.createAppDetails(activityManager)
        val deviceDetails = appDataManager.createDeviceDetails(appDetails.orientation)
        val report = BugReportWrapper(bugReport, appDetails, deviceDetails)
        saveReportAttachments(bugReport.timestamp, imageIds)
        suspended({ storageManager.saveBugReport(report) }) {
            logVerbose("Bug Report save status : $it")
        }
    }

    /**
     * Each file name becomes an Attachment tied to the report timestamp until attachReportId
     * replaces that with the server id.
     */
    private fun saveReportAttachments(tempReportId: Long, attachmentsIds: List<String>) =
        suspended({ storageManager.saveReportAttachments(attachmentsIds.map { Attachment(0, tempReportId, it) }) }, result = {
            logVerbose("Report attachments save status : $it")
        })

    /**
     * The dialog's layout and subtitle come from the current invocationEvent. The window is
     * stretched to full width with a transparent background, so only the inflated layout is
     * visible.
     */
    override fun showWelcomeMessage() {
        if (bugReportStatus) {
            val currentActivity = activityManager.getCurrentActivity()
            currentActivity?.run {
                val builder = AlertDialog.Builder(this)
                val inflate = layoutInflater.inflate(invocationEvent.layoutId, null)
                builder.setView(inflate)
                val alertDialog = builder.show()
                alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val view: Button = inflate.findViewById(R.id.button_done) as Button
                view.setOnClickListener {
                    alertDialog.dismiss()
                }
                view.setTextIfCustom(R.string.smapi_bug_report_welcome_button)
                inflate.findViewById<TextView>(R.id.textViewWelcomTitle).setTextIfCustom(R.string.smapi_bug_report_welcome_title)
                inflate.findViewById<TextView>(R.id.textViewWelcomeSubtitle).setTextIfCustom(invocationEvent.description)
            }
        } else {
            logVerbose("Cannot show Welcome message, feature is disabled.")
        }
    }

    /**
     * Stops shake detection and deletes every stored report. Stored attachment records are not
     * deleted by this call.
     */
    override fun disableBugReport() {
        bugReportStatus = false
        stopDetection()
        suspended({ storageManager.deleteAllBugReports() })
    }

    /**
     * Ignores shakes while the activity is finishing or is already BugReportActivity, so repeated
     * shakes do not stack report screens.
     */
    override fun hearShake() {
        activityManager.getCurrentActivity()?.run {
            if (!isFinishing && this !is BugReportActivity) {
                launchBugReport()
            }
        }
    }

    suspend fun setWelcomeMessageStatus(status: Boolean) =
        storageManager.setWelcomeMessageStatus(status)

    /**
     * Runs a single suspending call through observe on coroutineDispatcher, passing the result or
     * the error to the callbacks.
     */
    private fun <T> suspended(
        func: suspend () -> T,
        error: (Throwable) -> Unit = {},
        result: (T) -> Unit = {}
    ) = observe(func, coroutineDispatcher, error, result)

    /**
     * Hands a flow to observe on coroutineDispatcher, calling success for each value it delivers.
     */
    private fun <T> coroutine(
        flow: Flow<T>,
        error: (Throwable) -> Unit = {},
        success: suspend (T) -> Unit = {}
    ) = observe(flow, coroutineDispatcher, error, success)

    fun logVerbose(message: String) {
        logger.logVerbose(TAG, message)
    }

    /**
     * Accepts [Bitmap] list of images and saves each iamge to the internal storage in a separate
     * jpeg file with a random name list, those names are returned as a list of name.
     */
    private fun saveAttachmentsToInternalStorage(images: List<Bitmap>): MutableList<String> {
        val attachmentsIds = mutableListOf<String>()
        for (image in images) {
            try {
                val imageID = "${UUID.randomUUID()}.jpeg"
                // The file is private to the app. use closes the stream even if compress throws,
                // and the name is recorded only after the write, so a failed image is left out of
                // the returned list.
                appDataManager.getApplicationContext().openFileOutput(imageID, Context.MODE_PRIVATE).use { stream ->
                    image.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                }
                attachmentsIds.add(imageID)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return attachmentsIds
    }
}
