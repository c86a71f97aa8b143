/*
 * Picks the view's IMEI error text by comparing the message with two exact strings. Any other
 * message calls neither method and leaves the description untouched.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_error

import com.ixvoza.carconnect.component.base.BasePresenter

class ImeiErrorPresenter(view: ImeiErrorView) : BasePresenter<ImeiErrorView>(view) {

    fun onViewCreated(error: String) =
        view?.apply {
            when (error) {
                "Este dispositivo está asociado a otro vehículo" -> onImeiYaVinculado()
                "No existe un Dongle con ese IMEI" -> onImeiNoExiste()
            }
        }
}
