/*
 * Runs the profile screen. On view creation it fetches the profile through the interactor, stores
 * the email, name, surname and phone as baseline values, decodes the Base64 picture and pushes
 * everything to the view. Each field-change handler compares the new text with its baseline and
 * sets a per-field flag, and Guardar is enabled while any flag is set. A successful save turns the
 * saved values into the new baselines and clears the flags. The change handlers need a successful
 * profile load first, because the baselines are lateinit.
 */
package com.ixvoza.carconnect.component.home.fragments.perfil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.RequestCallbackImpl
import com.ixvoza.carconnect.ws.response.ResponseGetProfile

class PerfilPresenter(view: PerfilView, private val interactor: PerfilInteractor)
    : BasePresenter<PerfilView>(view) {

    /**
     * A successful profile load or save sets these baselines; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oldEmail: String
    private lateinit var oldNombre: String
    private lateinit var oldApellidos: String
    private lateinit var oldTelefono: String

    /**
     * Each field has one flag, which is true while that field's text differs from its baseline;
     * editing the phone and then typing the original number back makes telefonoChanged false
     * again.
     */
    private var emailChanged = false
    private var nombreChanged = false
    private var apellidosChanged = false
    private var telefonoChanged = false

    fun onViewCreated() {
        getPerfil()
    }

    fun onFotoPerfilChanged(foto: Bitmap) {
        interactor.saveProfilePicture(foto, RequestCallbackImpl({
            view?.showSuccessMessage()
        }, {
            view?.showErrorMessage(it)
        }))
    }

    fun onEmailChanged(newEmail: String) {
        emailChanged = oldEmail != newEmail
        shouldEnableGuardar()
    }

    fun onNombreChanged(newNombre: String) {
        nombreChanged = oldNombre != newNombre
        shouldEnableGuardar()
    }

    fun onApellidosChanged(newApellidos: String) {
        apellidosChanged = oldApellidos != newApellidos
        shouldEnableGuardar()
    }

    fun onTelefonoChanged(newTelefono: String) {
        telefonoChanged = oldTelefono != newTelefono
        shouldEnableGuardar()
    }

    fun onCambiarContrasenaClicked() =
            view?.showCambiarContrasenaDialog()

    fun onGuardarClicked(email: String, nombre: String, apellidos: String, telefono: String) {
        view?.showProgress(true)
        interactor.savePerfil(email, nombre, apellidos, telefono, RequestCallbackImpl({
            view?.showProgress(false)
            view?.showSuccessMessage()
            // This runs only on success, so the baselines follow what the server accepted; the
            // edited values become the new baselines and Guardar is disabled again.
            updateFields(email, nombre, apellidos, telefono)
        }, {
            view?.showProgress(false)
            view?.showErrorMessage(it)
        }))
    }

    fun onCerrarSesion() {
        interactor.logOut()
        view?.goToLogin()
    }

    fun onNewContrasena(oldPassword: String,
                        newPassword: String,
                        callback: RequestCallback<Unit>) {
        interactor.changePassword(oldPassword, newPassword, callback)
    }

    private fun getPerfil() {
        view?.showProgress(true)
        interactor.getPerfil(RequestCallbackImpl({
            view?.showProgress(false)

            oldEmail = it.email
            oldNombre = it.name
            oldApellidos = it.surname
            oldTelefono = it.mobile_phone

            processFoto(it.picture)
            view?.loadNombreCompleto(it.name + " " + it.surname)
            view?.loadPerfil(it.email, it.name, it.surname, it.mobile_phone)
        }, {
            view?.showProgress(false)
            view?.disableAllFields()
            view?.showErrorMessage(it)
        }))
    }

    /**
     * An empty string means there is no picture, so decoding is skipped; flag 0 is Base64.DEFAULT.
     * If the bytes can't be decoded, the bitmap is null and the current photo is left unchanged.
     */
    private fun processFoto(base64image: String) {
        if (base64image.isNotEmpty()) {
            val imgByteArray = Base64.decode(base64image, 0)
            view?.let {
                val image = BitmapFactory
                        .decodeByteArray(imgByteArray, 0, imgByteArray.size)
                if (image != null) it.loadFotoPerfil(image)
            }
        }
    }

    private fun shouldEnableGuardar() {
        view?.enableGuardar(emailChanged || nombreChanged || apellidosChanged || telefonoChanged)
    }

    private fun updateFields(email: String, nombre: String, apellidos: String, telefono: String) {
        oldEmail = email
        oldNombre = nombre
        oldApellidos = apellidos
        oldTelefono = telefono

        emailChanged = false
        nombreChanged = false
        apellidosChanged = false
        telefonoChanged = false

        view?.loadNombreCompleto("$nombre $apellidos")
        // All flags were just cleared, so this call disables Guardar.
        shouldEnableGuardar()
    }
}
