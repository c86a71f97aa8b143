/*
 * Controls when an in-app rating prompt appears and what happens after the user answers it.
 * setupAppRate enables the feature and can observe the stored session count. Once the count
 * reaches the stored threshold, -1 is written, and a negative count leads to a check of whether
 * the stored next-show time has passed. showRateDialog gives the dialog manager two callbacks.
 * Failure or cancel moves the next show time forward by the failure interval in months. A rating
 * moves it by the success interval, submits the rating over the network and replaces the rating
 * dialog with a success dialog.
 */
package com.ixvoza.lib.seclibng.managers

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.interfaces.DialogManager
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.interfaces.StorageManager
import com.ixvoza.lib.seclibng.models.AppRateRequest
import com.ixvoza.lib.seclibng.utils.observe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppRateManagerImp(
        private val logger: Logger,
        private val dialogManager: DialogManager,
        private val networkManager: NetworkManager,
        private val storageManager: StorageManager,
        private val activityManager: ActivityManager,
        private val appDataManager: AppDataManager,
        private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
        AppRateManager {
    private val TAG = AppRateManager::class.java.name
    @VisibleForTesting
    var isAppRateFeatureEnabled = false

    // A negative session count means the session threshold was already reached
    private suspend fun checkFirstAppRateShow(sessionsCount: Int) {
        if (sessionsCount < 0) checkIfAppRateShouldShow()
        else {
            val numSessions = storageManager.getSessionNumberShouldShowAppRate()
            // With a threshold of 3, a count of 3 stores -1, while a count of 2 leaves storage
            // unchanged.
            if (sessionsCount >= numSessions) {
                storageManager.setNumOfSessions(-1)
            }
        }
    }

    override fun setupAppRate(showAppRateDialog: Boolean) {
        // The flag is set even when showAppRateDialog is false, so a direct call to showRateDialog
        // still works.
        isAppRateFeatureEnabled = true

        if (showAppRateDialog) {
            observe(storageManager.getSessionsCount(), coroutineDispatcher) {
                checkFirstAppRateShow(it)
            }
        }
    }

    private fun checkIfAppRateShouldShow() {
        observe(::isItTimeToShowAppRate, coroutineDispatcher) {
            if (it) {
                showRateDialog()
                logVerbose("Time to show rate dialog")
            } else {
                logVerbose("No enough time passed to show rate dialog")
            }
        }
    }

    private fun updateDialogNextTimeShowOnSuccess() {
        // Each call builds a fresh scope that is not tied to any lifecycle, so the stored time is
        // updated after this method has already returned.
        CoroutineScope(coroutineDispatcher).launch {
            val interval = storageManager.getAppRateSuccessInterval()
            updateNextTimeShouldShowAppRate(interval)
        }
    }

    private fun updateDialogNextTimeShowOnFailure() {
        CoroutineScope(coroutineDispatcher).launch {
            val interval = storageManager.getAppRateFailureInterval()
            updateNextTimeShouldShowAppRate(interval)
        }
    }

    @VisibleForTesting
    internal suspend fun isItTimeToShowAppRate(): Boolean {
        val timeAppRateShouldShows = storageManager.getTimeAppRateShouldShows()
        // The comparison is strict, so a stored time exactly equal to now does not count as due.
        return timeAppRateShouldShows < System.currentTimeMillis()
    }

    @VisibleForTesting
    fun createCalendar() = Calendar.getInstance()

    @VisibleForTesting
    private suspend fun updateNextTimeShouldShowAppRate(addedMonths: Int) {
        val calendar = createCalendar()
        // Adding 3 months to 15 January gives 15 April, and Calendar clamps the day when needed,
        // so 31 January plus one month gives the last day of February.
        calendar.add(Calendar.MONTH, addedMonths)
        val nextShowTime = calendar.timeInMillis
        storageManager.saveTimeAppRateShouldShows(nextShowTime)
        logVerbose("Next time show is ${SimpleDateFormat("dd/MM/yyyy").format(Date(nextShowTime))}.")
    }

    private fun logVerbose(message: String) {
        logger.logVerbose(TAG, message)
    }

    override fun showRateDialog() {
        // This flag is the only guard here: the session count and the next-show time are checked
        // only on the observed path.
        if (!this.isAppRateFeatureEnabled) {
            logVerbose("Cannot Rate App, feature is disabled.")
            return
        }
        dialogManager.showRateDialog({ // errors, canceled
            updateDialogNextTimeShowOnFailure()
        }, { rate -> // successful rate
            updateDialogNextTimeShowOnSuccess()
            // The next-show time is already being updated before submission, so a failed network
            // call still postpones the prompt. Such a failure is only logged.
            submitRate(rate)
            dialogManager.closeRatingDialog()
            dialogManager.showRateSuccessDialog()
        })
    }

    private fun submitRate(rate: Int) {
        val installId = appDataManager.getInstallId()
        val userId = appDataManager.getUserId()
        val sessionId = activityManager.getSessionId()
        val appRateRequest = AppRateRequest(rate, sessionId, userId, installId)
        networkManager.apiCall(NetworkManager.API.SUBMIT_RATE, networkManager.submitAppRate(appRateRequest),
                {
                    logVerbose("Error submitting rate")
                }, {
            logVerbose("Rate submitted")
        })
    }

    override fun disableAppRate() {
        // Observers already started by setupAppRate keep running, but any dialog they try to show
        // is refused by the flag check.
        this.isAppRateFeatureEnabled = false
    }

}
