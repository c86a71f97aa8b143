package com.ixvoza.carconnect.component.home.fragments.politica_de_privacidad

/**
 * Calls the presenter uses to drive the privacy policy screen.
 */
interface PoliticaDePrivacidadView{

    /** Muestra la barra de progreso superior. */
    fun showProgress(loading: Boolean)

    /** Muestra un mensaje de error. */
    fun showErrorMessage(errorMessage: String)

    /** Carga y muestra el texto HTML de la política de privacidad. */
    fun loadPoliticaDePrivacidad(politica: String)
}
