/*
 * Shows a form for editing the dongle's network name and password, prefilled with the current
 * name, and passes the typed values to a callback supplied by the caller when the primary button
 * is pressed. The companion show method creates the dialog, shows it and then makes the window
 * background transparent. The secondary button and the close icon dismiss the dialog without
 * calling back.
 */
package com.ixvoza.carconnect.component.home.fragments.wifi

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvoza.carconnect.databinding.DialogModifyWifiBinding

/**
 * The boolean returned by onDataChanged decides whether the dialog closes: true dismisses it,
 * false keeps it open so the user can correct the input. A dialog that the system recreates has
 * lost its callback, so it closes at once.
 */
class ModifyWifiDialog(
    private val actualDongleSsid: String? = null,
    private val onDataChanged: (ssid: String, password: String) -> Boolean = { _, _ -> true }
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is built with the default constructor values, a null SSID and a
        // callback that always returns true.
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        @JvmStatic
        fun show(
            fragManager: FragmentManager,
            actualDongleSsid: String?,
            onDataChanged: (ssid: String, password: String) -> Boolean
        ) {
            ModifyWifiDialog(actualDongleSsid, onDataChanged).apply {
                // showNow creates the dialog synchronously, so the dialog is already built on the
                // next line and its window background can be changed.
                showNow(fragManager, "ModifyWifi")
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val binding =
            DialogModifyWifiBinding.inflate(requireActivity().layoutInflater)

        binding.etSsid.setText(actualDongleSsid)
        binding.btnPrimary.setOnClickListener {
            // Both fields are read as typed and passed on unchecked, so any validation happens
            // inside the callback.
            if (onDataChanged(
                    binding.etSsid.text.toString(),
                    binding.etPassword.text.toString()
                )
            ) {
                dismiss()
            }
        }
        binding.btnSecondary.setOnClickListener {
            dismiss()
        }
        binding.ivCerrar.setOnClickListener {
            dismiss()
        }
        builder.setView(binding.root)
        return builder.create()
    }
}
