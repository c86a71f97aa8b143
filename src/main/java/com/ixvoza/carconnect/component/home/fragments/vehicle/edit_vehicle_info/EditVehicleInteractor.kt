/*
 * Gives the edit-vehicle screen one place to reach vehicle data by forwarding every call to a
 * DataRepository, which defaults to the shared instance but can be swapped through the
 * constructor. Each method passes its arguments on unchanged and returns whatever the repository
 * returns. Results of the network-style calls come back through the supplied RequestCallback, not
 * as return values. The lookups follow a dependent chain: types, then brands for a type, then
 * models for a type and brand, then submodels for a model.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

import com.ixvoza.carconnect.data.model.Brand
import com.ixvoza.carconnect.data.model.Model
import com.ixvoza.carconnect.data.model.VehicleInfo
import com.ixvoza.carconnect.data.model.VehicleType
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.response.ResponseGetSubmodels

class EditVehicleInteractor @JvmOverloads constructor(
    private val repository: DataRepository = DataRepository.getInstance()
) {

    fun getVehicleTypes(callback: RequestCallback<List<VehicleType>>) =
        repository.getVehicleTypes(callback)

    fun getBrands(vehicleType: VehicleType, callback: RequestCallback<List<Brand>>) =
        repository.getBrands(vehicleType, callback)

    fun getModels(vehicleType: VehicleType, brand: Brand, callback: RequestCallback<List<Model>>) =
        repository.getModels(vehicleType, brand, callback)

    fun getSubmodels(model: Model, callback: RequestCallback<ResponseGetSubmodels>) =
        repository.getSubmodels(model, callback)

    fun editVehicle(vehicleInfo: VehicleInfo, callback: RequestCallback<Void?>) =
        repository.editVehicle(vehicleInfo, callback)

    fun deleteVehicle(vehicleId: String, callback: RequestCallback<Void?>) =
        repository.deleteVehicle(vehicleId, callback)

    fun shareVehicle(vehicleId: String, email: String, callback: RequestCallback<Void?>) =
        repository.shareVehicle(vehicleId, email, callback)

    fun unshareVehicle(vehicleId: String, callback: RequestCallback<Void?>) =
        repository.unshareVehicle(vehicleId, callback)

    /**
     * Forwards to the repository method named setAsMainVehicle, whose name differs from this one.
     */
    fun setMainVehicle(vehicleId: String, callback: RequestCallback<Void?>) =
        repository.setAsMainVehicle(vehicleId, callback)

    /**
     * Unlike the other methods this takes no callback, so the caller gets only the repository's
     * direct return value.
     */
    fun saveDongle(dongle: String) =
        repository.saveUserDongle(dongle)
}
