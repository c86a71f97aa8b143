/*
 * Navigation and SDK calls the subscription presenter asks of its screen.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

interface ImeiSuccessSuscription1View {
    /**
     * The callback defaults to an empty lambda, so callers may leave it out.
     */
    fun launchSdk(imei: String, callback: (String) -> Unit = {})
    fun goToImeiSuccessSuscription2(modelId: String, imei: String)
    fun goToNoSuscription()
}
