/*
 * Callbacks the presenter uses to drive the terms screen: progress, error messages, and the HTML
 * text.
 */
package com.ixvoza.carconnect.component.home.fragments.terminos_y_condiciones

interface TerminosYCondicionesView {

    fun showProgress(loading: Boolean)

    fun showErrorMessage(errorMessage: String)

    fun loadTerminosYCondiciones(terminos: String)
}
