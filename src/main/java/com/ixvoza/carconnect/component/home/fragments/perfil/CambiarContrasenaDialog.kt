/*
 * Collects the current, new and repeated password in an AlertDialog built from a view binding,
 * then passes them with a callback to the caller's lambda. Text watchers on all three fields keep
 * the primary button enabled only while every field holds text. On click, the new and repeated
 * values must match before the progress overlay appears and the listener runs. The callback made
 * for each click hides the progress again. On success it dismisses and shows a snackbar on the
 * parent fragment's view; on failure it keeps the dialog open and shows the error text inside it.
 */
package com.ixvoza.carconnect.component.home.fragments.perfil

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.databinding.DialogCambiarContrasenaBinding
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.RequestCallbackImpl

/**
 * The listener performs the password change and must report back through the callback. The dialog
 * only collects input and shows the result. A dialog that the system recreates has lost its
 * listener, so it closes at once.
 */
class CambiarContrasenaDialog(private val listener: (currentPass: String, newPass: String, callback: RequestCallback<Unit>) -> Unit = { _, _, _ -> }) : DialogFragment() {

    // Assigned in onCreateDialog, and the watchers, click handlers and callback all read it, so
    // none of them may run before the dialog is created.
    private lateinit var binding: DialogCambiarContrasenaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = DialogCambiarContrasenaBinding.inflate(requireActivity().layoutInflater)
        with(binding) {
            // All three watchers do the same thing, so any edit recomputes the button state; for
            // example, clearing the repeat field disables the button.
            etContrasenaActual.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    shouldEnableCambiarButton()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etNuevaContrasena.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    shouldEnableCambiarButton()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etRepetirContrasena.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    shouldEnableCambiarButton()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            btnPrimary.setOnClickListener {
                // A mismatch shows its own snackbar and returns, so the listener never receives
                // differing new and repeated values; the current password is not checked here.
                if (checkContrasenasIguales()) {
                    progress.root.visibility = View.VISIBLE
                    // Passes the raw field text, with a fresh callback made for this click.
                    listener(etContrasenaActual.text.toString(), etNuevaContrasena.text.toString(), createCallback())
                }
            }

            btnSecondary.setOnClickListener { dismiss() }
            ivCerrar.setOnClickListener { dismiss() }
        }

        builder.setView(binding.root)
        return builder.create()
    }

    private fun createCallback(): RequestCallbackImpl<Unit> {
        return RequestCallbackImpl(
            {
                binding.progress.root.visibility = View.GONE
                dismiss()
                // The snackbar is attached to the parent fragment's view because this dialog is
                // being dismissed; requireParentFragment throws unless the dialog was shown from a
                // fragment's child FragmentManager.
                showSnackbar(requireParentFragment().requireView(), getString(R.string.operacion_realizada_correctamente))
            },
            {
                // Failure leaves the dialog and its input in place so the user can retry; the
                // error string goes on the dialog's own root.
                binding.progress.root.visibility = View.GONE
                showSnackbar(binding.root, it)
            }
        )
    }

    private fun shouldEnableCambiarButton() {
        with(binding) {
            // Empty means zero characters, so whitespace counts as content: a single space in each
            // field enables the button.
            btnPrimary.isEnabled = !(etContrasenaActual.text.isNullOrEmpty() || etNuevaContrasena.text.isNullOrEmpty() || etRepetirContrasena.text.isNullOrEmpty())
        }
    }

    private fun checkContrasenasIguales() : Boolean {
        // Compares exact strings, so case and trailing spaces matter; "abc" and "abc " do not
        // match.
        return if(binding.etNuevaContrasena.text.toString() == binding.etRepetirContrasena.text.toString()) {
            true
        } else {
            showSnackbar(binding.root, getString(R.string.contrasenas_no_coinciden))
            false
        }
    }

    private fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun show(fragManager: FragmentManager,
                 listener: (currentPass: String, newPass: String, callback: RequestCallback<Unit>) -> Unit) {
            CambiarContrasenaDialog(listener).also {
                // showNow commits synchronously, so dialog is already created on the next line,
                // where its window's default background is replaced with a transparent one.
                it.showNow(fragManager, "CambiarContraseña")
                it.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
