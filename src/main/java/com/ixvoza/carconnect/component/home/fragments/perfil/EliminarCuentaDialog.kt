/*
 * Builds an AlertDialog from a view binding whose description text carries a tappable link.
 * Tapping that link dismisses the dialog and then runs the caller's lambda, while the close icon
 * only dismisses. show is the entry point; it displays the dialog at once and then clears the
 * window background.
 */
package com.ixvoza.carconnect.component.home.fragments.perfil

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.databinding.DialogEliminarCuentaBinding
import com.ixvoza.carconnect.utils.setClickableLink

/**
 * The listener carries out the account deletion. This dialog only asks for confirmation. A dialog
 * that the system recreates has lost its listener, so it closes at once.
 */
class EliminarCuentaDialog(private val listener: () -> Unit = {}) : DialogFragment() {

    private lateinit var binding: DialogEliminarCuentaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance holds only the default no-op listener, so tapping its link would do
        // nothing beyond closing it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = DialogEliminarCuentaBinding.inflate(requireActivity().layoutInflater)

        binding.ivCerrar.setOnClickListener { dismiss() }
        // setClickableLink receives the full description text and the word to turn into a link;
        // the trailing lambda is the link's click action.
        binding.tvDescripcion.setClickableLink(getString(R.string.dialogo_eliminar_cuenta), getString(R.string.aqui)) {
            dismiss()
            // Runs in the same click handler right after the dismiss request, so the dialog is
            // already closing when the deletion starts.
            listener()
        }

        builder.setView(binding.root)
        return builder.create()
    }

    companion object {
        @JvmStatic
        fun show(fragManager: FragmentManager,
                 listener: () -> Unit) {
            EliminarCuentaDialog(listener).also {
                it.showNow(fragManager, "EliminarCuenta")
                // showNow has already attached the dialog, so the safe calls reach its window
                // here.
                it.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
