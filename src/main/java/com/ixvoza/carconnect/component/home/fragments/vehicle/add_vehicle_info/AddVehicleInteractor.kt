/*
 * Wraps DataRepository so the vehicle form has one place to load vehicle types, brands, models and
 * submodels, fetch the ITV estimate for a plate, check whether a plate already exists and create
 * the vehicle. Each lookup passes its callback straight to the repository, except the ITV
 * estimate, whose response is first turned into a LocalDate.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info

import com.ixvoza.carconnect.data.model.Brand
import com.ixvoza.carconnect.data.model.Model
import com.ixvoza.carconnect.data.model.VehicleInfo
import com.ixvoza.carconnect.data.model.VehicleType
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.RequestCallbackImpl
import com.ixvoza.carconnect.ws.response.ResponseGetSubmodels

import java.time.LocalDate

/**
 * The repository comes from DataRepository.getInstance() unless another one is passed to the
 * constructor.
 */
class AddVehicleInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    fun getVehicleTypes(callback: RequestCallback<List<VehicleType>>) =
        repository.getVehicleTypes(callback)

    fun getBrands(vehicleType: VehicleType, callback: RequestCallback<List<Brand>>) =
        repository.getBrands(vehicleType, callback)

    fun getModels(vehicleType: VehicleType, brand: Brand, callback: RequestCallback<List<Model>>) =
        repository.getModels(vehicleType, brand, callback)

    fun getSubmodels(model: Model, callback: RequestCallback<ResponseGetSubmodels>) =
        repository.getSubmodels(model, callback)

    fun getItvEstimada(matricula : String, callback: RequestCallback<LocalDate>) = repository.getItvEstimate(matricula, RequestCallbackImpl(
        {
            // Builds the first day of the returned year and month; both are parsed with toInt, so
            // a non-numeric value throws here instead of reaching callback.onError.
            callback.onSuccess(LocalDate.of(it.year.toInt(), it.month.toInt(), 1))
        },
        {
            callback.onError(it)
        }
    ))

    fun isMatriculaYaExistente(matricula : String, callback: RequestCallback<Unit>) = repository.isMatriculaYaExistente(matricula, callback)

    fun createVehicle(vehicleInfo: VehicleInfo, isMainVehicle: Boolean, callback: RequestCallback<String>) {
        repository.createVehicle(vehicleInfo, isMainVehicle, callback)
    }

    /**
     * These three only store, read or clear the VehicleInfo held by the repository and take no
     * callback, unlike the calls above.
     */
    fun saveVehicleInfo(vehicleInfo: VehicleInfo) = repository.setVehicleInfo(vehicleInfo)
    fun getVehicleInfo() = repository.getVehicleInfo()
    fun clearVehicleInfo() = repository.clearVehicleInfo()
}
