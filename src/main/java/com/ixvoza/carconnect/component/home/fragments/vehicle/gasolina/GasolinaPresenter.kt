/*
 * Holds the Vehicle for the fuel screen and shows its fuel_tank_status or an error. On accept it
 * writes the slider value into the Vehicle and sends it through the interactor, with progress
 * shown around the request.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.gasolina

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class GasolinaPresenter(view: GasolinaView, private val interactor: GasolinaInteractor) :
    BasePresenter<GasolinaView>(view) {

    private lateinit var vehicle: Vehicle

    fun onCreate(vehicle: Vehicle) {
        this.vehicle = vehicle
    }

    fun onViewCreated() {
        if (vehicle.fuel_tank_status == null) {
            view?.showErrorMessage("Vehículo eléctrico no implementado")
        } else {
            // fuel_tank_status is a mutable property, so the null check above does not smart-cast
            // it and !! is needed.
            view?.loadGasolina(vehicle.fuel_tank_status!!)
        }
    }

    fun onAceptarClicked(value: Float) {
        view?.showProgress(true)
        vehicle.fuel_tank_status = value.toInt()
        interactor.editVehicle(vehicle, RequestCallbackImpl(
            {
                view?.showProgress(false)
                view?.goBack()
            },
            {
                view?.showProgress(false)
                view?.showErrorMessage(it)
            }
        ))
    }
}
