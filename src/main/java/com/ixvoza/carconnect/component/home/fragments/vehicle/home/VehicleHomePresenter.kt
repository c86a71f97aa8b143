/*
 * Loads the user's vehicles and averias for the vehicle home screen and routes card taps using
 * that data. onViewCreated starts two independent request chains: owned vehicles followed by
 * shared vehicles, and averias. Each chain sets its finished flag when it ends, whether it
 * succeeds or fails, and the progress indicator hides only once both flags are true. The card
 * handlers read vehicleList, so until the vehicle chain returns they see an empty list.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.home

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class VehicleHomePresenter(
    view: VehicleHomeView,
    private val interactor: VehicleHomeInteractor,
) : BasePresenter<VehicleHomeView>(view) {

    /**
     * These are the completion flags for the two chains, and hideProgressIfFinished needs both. If
     * averias finish first, the spinner stays until the shared-vehicle call returns.
     */
    private var getAveriasFinished = false
    private var getVehiclesFinished = false

    private var vehicleList: MutableList<Vehicle> = mutableListOf()
    private var averiasList: List<Averia> = listOf()

    fun onViewCreated() {
        getVehicles()
        getAverias()
    }

    fun onCardVehiculoClicked() =
        view?.also {
            when {
                vehicleList.isEmpty() -> it.showMessageVehiculoNoDisponible()
                // A single vehicle without a dongle goes straight to IMEI scanning. A single
                // vehicle that has a dongle, or two or more vehicles, opens the edit list.
                vehicleList.size == 1 && !vehicleList.first().isHas_dongle -> it.goToScanImeiFragment(vehicleList.first().id.toString(), vehicleList.first().model_id.toString())
                else -> it.goToEditVehiclesFragment(vehicleList)
            }
        }

    fun onCardGasolinaClicked() =
        view?.also {
            if (vehicleList.isEmpty()) {
                it.showMessageVehiculoNoDisponible()
            } else {
                // Owned vehicles are placed before shared ones, so an owned main vehicle is found
                // first.
                val vehicle = vehicleList.firstOrNull { vehicle -> vehicle.isMain }
                if (vehicle == null) it.showMessageSinVehiculoPrincipal() else it.goToGasolinaFragment(vehicle)
            }
        }

    private fun getVehicles() {
        view?.showProgress(true)
        getVehiclesFinished = false
        interactor.getVehicleList(
            RequestCallbackImpl(
                { vehicles ->
                    this.vehicleList = vehicles.toMutableList()
                    // The IMEI is saved and shown only from the owned list, before shared vehicles
                    // are appended. loadImei receives null when there is no main vehicle or it has
                    // no dongle.
                    val vehicle: Vehicle? = vehicleList.firstOrNull { vehicle -> vehicle.isMain }
                    vehicle?.dongle?.imei?.let { interactor.saveDongle(it) }
                    view?.loadImei(vehicle?.dongle?.imei)

                    // The vehicle flag stays false until this second call ends.
                    this.getSharedVehicles()
                },
                {
                    getVehiclesFinished = true
                    hideProgressIfFinished()
                    view?.showErrorMessage(it)
                }
            )
        )
    }

    private fun getSharedVehicles() {
        interactor.getSharedVehicleList(
            RequestCallbackImpl(
                { vehicles ->
                    getVehiclesFinished = true
                    hideProgressIfFinished()
                    vehicleList.addAll(vehicles)
                },
                {
                    getVehiclesFinished = true
                    hideProgressIfFinished()
                    view?.showErrorMessage(it)
                }
            )
        )
    }

    private fun getAverias() {
        getAveriasFinished = false
        view?.showProgress(true)
        interactor.getAverias(
            RequestCallbackImpl(
                { averias ->
                    getAveriasFinished = true
                    hideProgressIfFinished()
                    averiasList = averias
                    view?.loadNumeroAverias(averiasList.size)
                },
                {
                    getAveriasFinished = true
                    hideProgressIfFinished()
                    view?.showErrorMessage(it)
                }
            )
        )
    }

    private fun hideProgressIfFinished() {
        if (getVehiclesFinished && getAveriasFinished) {
            view?.showProgress(false)
        }
    }
}
