/*
 * Data access for the subscriptions presenter, made mostly of thin pass-throughs to a repository.
 * The repository defaults to its shared instance and can be replaced through the constructor.
 */
package com.ixvoza.carconnect.component.home.fragments.mis_suscripciones

import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class MisSuscripcionesInteractor(private val repository: DataRepository = DataRepository.getInstance()) {
    fun getMainVehicle(callback: RequestCallback<Vehicle>) {
        // Wraps the caller's callback so that a successful but null main vehicle becomes an error
        // instead of a null success; repository errors pass straight through.
        repository.getMainVehicle(RequestCallbackImpl(
            { vehicle ->
                if (vehicle != null) {
                    callback.onSuccess(vehicle)
                } else {
                    callback.onError("No hay asignado ningún vehículo como principal.")
                }
            }, callback::onError
        ))
    }

    fun getTipoCliente(callback: RequestCallback<TipoCliente>) = repository.getTipoCliente(callback)

    fun getDongle() = repository.getUserDongle()

    fun getSdkResult(imei: String): VodafoneSdk.Result = repository.getSdkResult(imei)

    fun isDispositivoConectado() = repository.isDispositivoConectadoPorUsuario()
}
