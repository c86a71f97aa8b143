/*
 * Shows a confirmation popup with a title, a primary button that runs a caller-supplied action,
 * and a secondary button and a close icon that only dismiss it. The companion helper builds a
 * ConfirmationDialog, adds it to the FragmentManager at once, and then clears the window
 * background. The fragment itself inflates the layout and wires the clicks in onCreateDialog.
 */
package com.ixvoza.carconnect.component.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.databinding.DialogConfirmationGenericBinding

class Dialogs {
    companion object {

        @JvmStatic
        fun showNewConfirmationDialog(
            fragManager: FragmentManager,
            title: String,
            primaryButtonText: Int,
            primaryButtonAction: () -> Unit,
            secondaryButtonText: Int? = null
        ) {
            ConfirmationDialog(
                title,
                primaryButtonText,
                primaryButtonAction,
                secondaryButtonText
            ).apply {
                // showNow commits the transaction synchronously, so dialog already exists when the
                // next line reads it. With plain show it would still be null here, and the
                // background change would be skipped.
                showNow(fragManager, "Confirmation")
                // A transparent window lets only the inflated layout's own background show,
                // instead of the default dialog frame around it.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * @property secondaryButtonText: Si es null se usa el texto de R.string.cancelar.
     * El boton secundario y el de cerrar solo cierran el dialog.
     * A dialog that the system recreates has lost its title and action, so it closes at once.
     */
    class ConfirmationDialog(
        private val title: String = "",
        private val primaryButtonText: Int = R.string.cancelar,
        private val primaryButtonAction: () -> Unit = {},
        private val secondaryButtonText: Int? = null,
    ) :
        DialogFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) dismiss()
        }
        // No builder buttons are set: all three clickable views live in the inflated layout, and
        // each of their listeners ends in dismiss.
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireContext())
            val binding = DialogConfirmationGenericBinding.inflate(requireActivity().layoutInflater)

            binding.tvTitle.text = title
            binding.btnPrimary.text =
                getString(primaryButtonText)
            binding.btnPrimary.setOnClickListener {
                // The action runs before dismiss, so if it throws, the dialog stays open.
                primaryButtonAction.invoke()
                dismiss()
            }
            binding.btnSecondary.text = secondaryButtonText?.let { getString(it) ?: getString(R.string.cancelar) } ?: getString(R.string.cancelar)
            binding.btnSecondary.setOnClickListener { dismiss() }
            binding.ivCerrar.setOnClickListener { dismiss() }

            builder.setView(binding.root)
            // Create the AlertDialog
            return builder.create()
        }
    }
}
