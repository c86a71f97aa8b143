/*
 * Screen contract the presenter drives through a nullable reference: customer-type layouts,
 * external app and SDK launches, navigation targets, progress and error messages.
 */
package com.ixvoza.carconnect.component.home.fragments.mis_suscripciones

interface MisSuscripcionesView {
    fun showInterfazClienteNuevo()
    fun showInterfazClienteDeCartera()

    fun vodafoneSmartExists(): Boolean
    fun goToVodafoneSmartSim()
    fun showGoToPlayStoreForVodafoneSmartSimDialog()

    fun showEliminarCuentaDialog()

    /**
     * The callback defaults to a no-op; the presenter passes only the IMEI.
     */
    fun launchSdkAddDevice(imei: String, callback: (result: String) -> Unit = {})
    fun goToNoSuscriptionFragment()
    fun goToImeiSuccessSuscription2(modelId: String, imei: String)

    fun launchSdkManageSuscription()

    fun goToHome()

    fun showProgress(loading: Boolean)

    fun showErrorMessage(message: String)
}
