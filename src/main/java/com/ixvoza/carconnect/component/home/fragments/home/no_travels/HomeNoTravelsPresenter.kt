/*
 * Decides what the no-travels screen shows for an imei. It first fetches the client type
 * asynchronously, with loading shown until the request finishes. For CLIENTE_NUEVO it then reads
 * the SDK result synchronously, which decides between rendering and redirecting.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_travels

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class HomeNoTravelsPresenter(
    view: HomeNoTravelsView,
    private val interactor: HomeNoTravelsInteractor
) : BasePresenter<HomeNoTravelsView>(view) {

    /**
     * Example: CLIENTE_NUEVO with PENDING calls pintarInterfaz(true), which shows tvRecuerda. FAIL
     * or UNDEFINED redirects instead, and the content is never made visible.
     */
    fun onViewCreated(imei: String) {
        getTipoCliente(imei) {
            when (it) {
                TipoCliente.CLIENTE_DE_CARTERA -> {
                    view?.pintarInterfaz(false)
                }
                TipoCliente.CLIENTE_NUEVO -> {
                    // Read inside the success callback and only for CLIENTE_NUEVO, so portfolio
                    // clients never query the SDK.
                    val sdkResult = interactor.getSdkResult(imei)
                    when (sdkResult) {
                        VodafoneSdk.Result.SUCCESS -> {
                            view?.pintarInterfaz(false)
                        }
                        VodafoneSdk.Result.PENDING -> {
                            view?.pintarInterfaz(true)
                        }
                        VodafoneSdk.Result.FAIL, VodafoneSdk.Result.UNDEFINED -> {
                            view?.goToNoSubscriptionFragment()
                        }
                    }
                }
            }
        }
    }

    private fun getTipoCliente(imei: String, callback: (tipoCliente: TipoCliente) -> Unit) {
        // Loading is turned off only in onFinished. The view?. calls are skipped once the view is
        // gone.
        view?.showLoading(true)
        // onSuccess passes the client type straight to the caller's lambda, and onError only shows
        // the message.
        interactor.getTipoCliente(
            imei = imei,
            callback = RequestCallbackImpl(
                onSuccess = callback,
                onError = {
                    view?.showErrorMessage(it)
                },
                onFinished = {
                    view?.showLoading(false)
                }
            )
        )
    }

}
