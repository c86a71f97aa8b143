/*
 * Lets the user edit one screenshot held in the shared BugReportViewModel and save the result
 * back. onViewCreated wires the buttons, custom texts and toolbar, registers this fragment as the
 * image view's OnImageUpdates listener, disables the buttons, and then loads the image. The image
 * is found by looking up navigateToEditScreen in imagesBitmap. CustomImageView reports edits
 * through isImageHasChanges, which toggles save and undo. Save hands editedBitmap to updateItem
 * and goes back, so the earlier screen reads the change from the same activity-scoped view model.
 */
package com.ixvoza.lib.seclibng.ui.bug_report

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ixvoza.lib.seclibng.R
import com.ixvoza.lib.seclibng.managers.bug_report.BugReportViewModel
import com.ixvoza.lib.seclibng.managers.bug_report.CustomImageView
import com.ixvoza.lib.seclibng.managers.bug_report.OnImageUpdates
import com.ixvoza.lib.seclibng.utils.CustomStrings

class EditImageFragment : Fragment(),
    OnImageUpdates {
    companion object {
        const val TAG = "EditImageFragment"
    }
    
    /**
     * Scoped to the host activity, so the selection and bitmap list set by other screens are read
     * here, and updateItem results outlive this fragment.
     */
    private val viewModel: BugReportViewModel by activityViewModels()
    
    /**
     * Stays null when no image is selected, which makes the save button do nothing.
     */
    var editedBitmap: Bitmap? = null
    
    /**
     * These lazy lookups must first run after onCreateView, because a null read earlier would stay
     * cached.
     */
    private val saveButton: MaterialButton? by lazy {
        view?.findViewById(R.id.btn_save)
    }
    private val dismissButton: MaterialButton? by lazy {
        view?.findViewById(R.id.btn_dismiss)
    }
    private val expandedImageView: CustomImageView? by lazy {
        view?.findViewById(R.id.iv_expanded_image)
    }
    private val description: TextView? by lazy {
        view?.findViewById(R.id.tv_edit_description)
    }
    private val toolbar: MaterialToolbar? by lazy {
        view?.findViewById(R.id.materialToolbar)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.smapi_fragment_edit_image, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
        setCustomTexts()
        bindToolbar()
        expandedImageView?.setOnImageUpdates(this)
        // Both buttons start disabled until the image view reports a change.
        isImageHasChanges(false)
        initImageView()
    }
    
    private fun setCustomTexts() {
        saveButton?.setTextIfCustom(R.string.smapi_bug_report_edit_image_save)
        description?.setTextIfCustom(R.string.smapi_bug_report_edit_image_description)
        CustomStrings.applyIfCustomString(R.string.smapi_bug_report_edit_image_title) {
            toolbar?.title = it
        }
        dismissButton?.setTextIfCustom(R.string.smapi_bug_report_edit_image_undo)
    }
    
    private fun bindToolbar() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }
    
    private fun getSelectedBitmap(): Bitmap? {
        // The navigateToEditScreen value is the key passed to imagesBitmap's get. If either value
        // is null, the result is null and the image view stays empty.
        return viewModel.navigateToEditScreen.value?.let {
            viewModel.imagesBitmap.value?.get(it)
        }
    }
    
    private fun initImageView() {
        getSelectedBitmap()?.let {
            // Mutable copy of the selected image plus an empty bitmap of the same size
            val safeCopy = it.copy(Bitmap.Config.ARGB_8888, true)
            val secondBitmap = Bitmap.createBitmap(safeCopy.width, safeCopy.height, safeCopy.config)
            expandedImageView?.setNewImage(secondBitmap, safeCopy)
            // The blank bitmap, not the copy, is the one later saved, so save sends whatever the
            // image view puts into that first argument.
            editedBitmap = secondBitmap
        }
    }
    
    private fun setUpClickListeners() {
        saveButton?.setOnClickListener {
            editedBitmap?.let {
                viewModel.updateItem(it)
                // Going back only after updateItem means the previous screen sees the updated
                // item.
                requireActivity().onBackPressed()
            }
        }
        dismissButton?.setOnClickListener {
            // Undo is left to the image view, and the button states change only when it calls
            // isImageHasChanges.
            expandedImageView?.undo()
        }
    }
    
    /**
     * Both buttons share one enabled state, driven only by this callback and the initial false.
     */
    override fun isImageHasChanges(changed: Boolean) {
        saveButton?.isEnabled = changed
        dismissButton?.isEnabled = changed
    }
}
