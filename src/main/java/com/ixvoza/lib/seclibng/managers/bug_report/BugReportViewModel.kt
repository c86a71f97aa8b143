/*
 * Holds the state behind a bug report screen: the attached bitmaps, whether more may be added, and
 * events for errors, navigation, adapter updates and the success dialog. Limits come from the
 * BugReportManager; when it is null each limit reads 0, so addImage rejects every image of
 * non-negative size. Each list change is followed by a recount against the maximum and an
 * emptiness check.
 */
package com.ixvoza.lib.seclibng.managers.bug_report

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvoza.lib.seclibng.interfaces.BugReportManager
import com.ixvoza.lib.seclibng.utils.SingleLiveEvent

internal class BugReportViewModel(private val bugReportManager: BugReportManager?) : ViewModel() {

    private var privacyPolicyUrl: String? = null

    private val _enableAddImage = MutableLiveData(true)
    private val _imagesBitmap = MutableLiveData<MutableList<Bitmap>>(ArrayList())


    val showMaxSizeError = SingleLiveEvent<Boolean>()
    val showSuccessDialog = SingleLiveEvent<Boolean>()
    val navigateToEditScreen = SingleLiveEvent<Int>()
    val notifyAdapterItemDeleted = SingleLiveEvent<Int>()
    val notifyAdapterItemUpdated = SingleLiveEvent<Int>()
    val showEmptyPlaceHolder = SingleLiveEvent<Boolean>()

    val enableAddImage: LiveData<Boolean> = _enableAddImage
    val imagesBitmap: LiveData<MutableList<Bitmap>> = _imagesBitmap

    val maxImagesCount: Int get() = bugReportManager?.maximumAttachmentCount ?: 0

    val maxImageSize: Int get() = bugReportManager?.maximumAttachmentSize ?: 0

    val maxMessageCharacters: Int get() = bugReportManager?.maximumDescriptionSize ?: 0

    fun setPrivacyPolicyUrl(url: String) {
        privacyPolicyUrl = url
    }

    fun getPrivacyPolicyUrl(): String? {
        return privacyPolicyUrl
    }

    private fun checkImagesCountMax() {
        // With a maximum of 3, two images leave adding enabled and a third disables it.
        _enableAddImage.value = (_imagesBitmap.value?.size?: 0) < maxImagesCount
    }

    private fun checkIfShouldShowEmptyPlaceHolder() {
        showEmptyPlaceHolder.value = _imagesBitmap.value?.isEmpty() == true
    }

    fun navigateToEditScreen(position: Int) {
        navigateToEditScreen.value = position
    }

    fun removeImage(position: Int) {
        _imagesBitmap.value?.removeAt(position)
        notifyAdapterItemDeleted.value = position

        checkImagesCountMax()
        checkIfShouldShowEmptyPlaceHolder()
    }

    private fun setMaxImageSizeError(show: Boolean) {
        showMaxSizeError.value = show
    }


    fun submitReport(message: String?) {
        // A null or empty message does nothing; otherwise the success dialog is raised before the
        // manager is asked to submit.
        if (!message.isNullOrEmpty()) {
            showSuccessDialog.value = true
            startBugReportSubmissionFlow(message)
        }
    }

    fun addImage(bitmap: Bitmap?, imageSize: Long) {

        // Strict comparison: with a limit of 2, a file of exactly 2,000,000 bytes is rejected.
        if (imageSize < maxImageSize * 1000 * 1000) { // limit is given in MB
            setMaxImageSizeError(false)
            bitmap?.let {
                _imagesBitmap.value?.add(it)
                // The list was changed in place, so its own reference is set again to make
                // observers run.
                _imagesBitmap.value = imagesBitmap.value  //to notify changes
                checkImagesCountMax()
                checkIfShouldShowEmptyPlaceHolder()
            }
        } else {
            setMaxImageSizeError(true)
        }

    }

    fun updateItem(bitmap: Bitmap) {
        // The index is the position last sent through navigateToEditScreen; if none was ever sent,
        // nothing is replaced.
        navigateToEditScreen.value?.let {
            _imagesBitmap.value?.set(it, bitmap)
            notifyAdapterItemUpdated.value = it
        }
    }


    private fun startBugReportSubmissionFlow(description: String) {
        imagesBitmap.value?.let { bugReportManager?.submitBugReport(description, it) }
    }


}
