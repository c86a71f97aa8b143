/*
 * Callbacks GasolinaPresenter uses to update the fuel screen and leave it.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.gasolina

interface GasolinaView {

    fun loadGasolina(gasolina: Int)

    fun showErrorMessage(errorMessage: String)

    fun showProgress(show: Boolean)

    fun goBack()
}
