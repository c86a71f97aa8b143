package com.ixvoza.carconnect.component.home.fragments.perfil

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvoza.carconnect.databinding.DialogOrigenFotoBinding

/**
 * Diálogo mostrado desde el fragment de Perfil al botón de Editar foto. A dialog that the system
 * recreates has lost its listeners, so it closes at once.
 */
class OrigenFotoDialog(private val galeriaListener: () -> Unit = {},
                       private val camaraListener: () -> Unit = {}) : DialogFragment(){

    // Inflamos la vista de XML con viewBinding
    private lateinit var binding: DialogOrigenFotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The binding is inflated here, so it exists only once the dialog has been created. Its root
     * becomes the AlertDialog's whole content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext()).apply {
        binding = DialogOrigenFotoBinding.inflate(requireActivity().layoutInflater)

        // Seteo los listeners
        binding.btnPrimary.setOnClickListener {
            // The callback runs before dismiss(), so the caller's gallery or camera action starts
            // while this dialog is still attached.
            galeriaListener()
            dismiss()
        }

        binding.btnSecondary.setOnClickListener {
            camaraListener()
            dismiss()
        }

        binding.ivCerrar.setOnClickListener {
            dismiss()
        }
        // Seteo la vista
        setView(binding.root)
    }.create()

    companion object {
        /**
         * Método para mostrar el diálogo pasándole manager container
         */
        @JvmStatic
        fun show(fragManager: FragmentManager, galeriaListener: () -> Unit, camaraListener: () -> Unit) {
            // showNow() commits the transaction synchronously, so `dialog` already exists on the
            // next line. With show() it would still be null, and the background change would be
            // skipped.
            OrigenFotoDialog(galeriaListener, camaraListener).apply {
                showNow(fragManager, "OrigenFoto")
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

}
