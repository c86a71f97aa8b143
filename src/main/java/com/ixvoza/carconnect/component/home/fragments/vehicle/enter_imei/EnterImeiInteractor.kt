/*
 * Sits between EnterImeiPresenter and DataRepository. It forwards the dongle registration and
 * client-type requests with their callbacks, plus the local writes the presenter makes after a
 * successful registration. The repository defaults to the singleton, and another instance can be
 * passed through the constructor.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.enter_imei

import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class EnterImeiInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    fun registerDongle(imei: String, vehicleId: String, callback: RequestCallback<Void?>) {
        repository.registerDongle(imei, vehicleId, callback)
    }

    fun getTipoCliente(imei: String, callback: RequestCallback<TipoCliente>) {
        repository.getTipoCliente(imei, callback)
    }

    fun saveDongle(dongle: String) {
        repository.saveUserDongle(dongle)
    }

    fun clearSdkResult(imei: String) {
        repository.clearSdkResult(imei)
    }

    fun setDeviceNotConected() {
        repository.saveDispositivoConectadoPorUsuario(false)
    }
}
