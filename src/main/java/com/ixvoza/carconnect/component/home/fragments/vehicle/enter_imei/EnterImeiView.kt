/*
 * Callbacks that EnterImeiPresenter uses to drive the IMEI screen: the progress overlay, error and
 * message output, and three navigation targets.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.enter_imei

interface EnterImeiView {

    fun showProgress(loading: Boolean)

    fun showErrorMessage(message: String)

    fun showMessage(message: String)

    fun goToImeiSuccessFragment(imei: String)

    fun goToImeiSuccessSuscription1Fragment(imei: String)

    fun goToImeiErrorFragment(errorMessage: String)
}
