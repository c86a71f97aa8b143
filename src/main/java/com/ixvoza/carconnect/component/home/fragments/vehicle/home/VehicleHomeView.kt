/*
 * These are the screen operations the vehicle home presenter drives: the averias count and IMEI,
 * messages, the progress indicator, and navigation to the edit, gasolina and IMEI-scan screens.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.home

import com.ixvoza.carconnect.data.model.Vehicle

interface VehicleHomeView {
    fun loadNumeroAverias(numberOfAverias: Int)
    fun loadImei(imei: String?)
    fun showMessageVehiculoNoDisponible()
    fun showMessageSinVehiculoPrincipal()
    fun showErrorMessage(message: String)
    fun showProgress(show: Boolean)
    fun goToEditVehiclesFragment(vehicleList: List<Vehicle>)
    fun goToGasolinaFragment(vehicle: Vehicle)
    fun goToScanImeiFragment(vehicleId: String, modelId: String)
}
