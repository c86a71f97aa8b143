/*
 * Thin wrapper over DataRepository for the vehicle home screen. The vehicle, shared vehicle and
 * incident fetches report through callbacks, while saveDongle takes no callback, so its caller
 * learns nothing of the result.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.home

import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class VehicleHomeInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    fun getVehicleList(callback: RequestCallback<List<Vehicle>>) {
        repository.getVehicleList(callback)
    }

    fun getSharedVehicleList(callback: RequestCallback<List<Vehicle>>) {
        repository.getSharedVehicleList(callback)
    }

    fun getAverias(callback: RequestCallback<List<Averia>>) {
        // Delegates to the repository's getIncidents.
        repository.getIncidents(callback)
    }

    fun saveDongle(dongleImei: String) {
        repository.saveUserDongle(dongleImei)
    }
}
