/*
 * Maps the SDK result for an IMEI onto a view callback; the view reference is nullable, so nothing
 * happens when it is absent.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk

class ImeiSuccessSuscription2Presenter(
    view: ImeiSuccessSuscription2View,
    private val interactor: ImeiSuccessSuscription2Interactor
): BasePresenter<ImeiSuccessSuscription2View>(view) {
    /**
     * SUCCESS draws the screen without extra text, PENDING with it, and FAIL or UNDEFINED leave
     * the screen; the when has no else branch, so it must list every result.
     */
    fun onViewCreated(imei: String) =
        when (interactor.getSdkResult(imei)) {
            VodafoneSdk.Result.SUCCESS -> view?.pintarInterfaz(false)
            VodafoneSdk.Result.PENDING -> view?.pintarInterfaz(true)
            VodafoneSdk.Result.FAIL, VodafoneSdk.Result.UNDEFINED -> view?.goToNoSuscriptionFragment()
        }
}
