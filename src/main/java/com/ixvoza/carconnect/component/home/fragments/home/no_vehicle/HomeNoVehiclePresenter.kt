/*
 * Turns the add-vehicle button click into a navigation call on the view, and does nothing when the
 * view is null.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_vehicle

import com.ixvoza.carconnect.component.base.BasePresenter

class HomeNoVehiclePresenter(view: HomeNoVehicleView): BasePresenter<HomeNoVehicleView>(view) {

    fun onAnadirVehiculoClicked() = view?.goToAddVehicleInfo()
}
