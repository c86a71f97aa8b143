/*
 * Passes a vehicle edit straight to DataRepository. The default argument uses the shared instance,
 * and another repository can be supplied to the constructor.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.gasolina

import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class GasolinaInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    fun editVehicle(vehicle: Vehicle, callback: RequestCallback<Void?>) {
        repository.editVehicle(vehicle, callback)
    }
}
