/*
 * Callbacks the presenter uses to draw this screen or leave it.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

interface ImeiSuccessSuscription2View {
    fun pintarInterfaz(isSdkResultPending: Boolean)
    fun goToNoSuscriptionFragment()
}
