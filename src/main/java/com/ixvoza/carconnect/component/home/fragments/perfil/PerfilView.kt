package com.ixvoza.carconnect.component.home.fragments.perfil

import android.graphics.Bitmap

interface PerfilView {

    /**
     * Shows or hides the progress bar
     */
    fun showProgress(loading: Boolean)

    /**
     * Loads the rest of the perfil fields, such as name, surname, and the rest of the fields
     */
    fun loadPerfil(email: String, nombre: String, apellidos: String, telefono: String)

    /**
     * Loads the name and surname of the user
     */
    fun loadNombreCompleto(nombreCompleto: String)

    /**
     * Loads the perfil photo in the UI
     */
    fun loadFotoPerfil(foto: Bitmap)

    /**
     * Enable or disables the button guardar
     */
    fun enableGuardar(enable: Boolean)

    /**
     * When it fails to load the perfil, disable every field so the user is not able to do anything
     */
    fun disableAllFields()

    /**
     * Shows the dialog that let's the user change their password
     */
    fun showCambiarContrasenaDialog()

    /**
     * Redirect to the login screen
     */
    fun goToLogin()

    /**
     * Shows a success message
     */
    fun showSuccessMessage()

    /**
     * In case of any error, it shows it in the UI
     */
    fun showErrorMessage(error: String)
}
