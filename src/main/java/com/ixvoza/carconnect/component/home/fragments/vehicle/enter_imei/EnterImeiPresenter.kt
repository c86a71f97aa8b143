/*
 * Drives IMEI registration. It first registers the dongle for the vehicle. On success it stores
 * the IMEI as the user's dongle, clears its stored SDK result, marks the device as not connected,
 * and then asks for the client type to choose the next screen. A failed registration opens the
 * error screen, while a failed client-type lookup only shows a message.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.enter_imei

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class EnterImeiPresenter(view: EnterImeiView, private val interactor: EnterImeiInteractor) : BasePresenter<EnterImeiView>(view) {

    fun onImeiEntered(imei: String, vehicleId: String) {
        view?.showProgress(true)
        interactor.registerDongle(imei, vehicleId, RequestCallbackImpl(
            onSuccess = {
                interactor.saveDongle(imei)
                interactor.clearSdkResult(imei)
                interactor.setDeviceNotConected()
                interactor.getTipoCliente(imei, RequestCallbackImpl(
                    onSuccess = { tipoCliente -> handleTipoCliente(tipoCliente, imei) },
                    onError = { error ->
                        view?.showProgress(false)
                        view?.showErrorMessage(error)
                    }))
            },
            onError = { error ->
                view?.showProgress(false)
                view?.goToImeiErrorFragment(error)
            }))
    }

    private fun handleTipoCliente(tipoCliente: TipoCliente, imei: String) {
        // No branch hides the progress overlay. Any client type other than the two listed does
        // nothing, so the overlay stays visible and the user stays on this screen.
        when (tipoCliente) {
            TipoCliente.CLIENTE_DE_CARTERA -> view?.goToImeiSuccessFragment(imei)
            TipoCliente.CLIENTE_NUEVO -> view?.goToImeiSuccessSuscription1Fragment(imei)
            else -> {}
        }
    }
}
