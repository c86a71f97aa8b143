/*
 * Shows a success bottom sheet built from the smapi_bottom_sheet_report_success layout and passes
 * each of its texts to setTextIfCustom. The close button dismisses the sheet, and onDestroyView
 * then finishes the host activity, so the screen that opened the sheet closes however the sheet
 * goes away.
 */
package com.ixvoza.lib.seclibng.ui.bug_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvoza.lib.seclibng.R

class SuccessBottomSheetDialog: BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.smapi_bottom_sheet_report_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler only dismisses the sheet; finishing the activity is left to
        // onDestroyView.
        view.findViewById<Button>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<Button>(R.id.btn_close).setTextIfCustom(R.string.smapi_bug_report_success_close)
        view.findViewById<TextView>(R.id.tv_success_title).setTextIfCustom(R.string.smapi_bug_report_success_title)
        view.findViewById<TextView>(R.id.tv_success_message).setTextIfCustom(R.string.smapi_bug_report_success_message)
    }

    /**
     * Close the activity when the bottom sheet is dismissed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        requireActivity().finish()
    }

    companion object {
        const val TAG = "SuccessBottomSheetDialog"
    }
}
