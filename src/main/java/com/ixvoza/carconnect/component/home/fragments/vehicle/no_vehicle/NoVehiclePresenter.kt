/*
 * Forwards the add-vehicle click to the view; nothing happens if the view reference is null.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.no_vehicle

import com.ixvoza.carconnect.component.base.BasePresenter

class NoVehiclePresenter(view: NoVehicleView): BasePresenter<NoVehicleView>(view) {
    fun onAnadirVehiculoClicked() = view?.goToAddVehicleInfo()
}
