/*
 * Forwards each step of device registration to DataRepository, which by default is a new instance
 * made per interactor. After a successful registerDongle, the presenter calls saveDongle,
 * clearSdkResult and setDeviceNotConected. It then calls getTipoCliente to pick the next screen.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei

import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class ScanImeiInteractor(private val repository: DataRepository = DataRepository()) {

    fun registerDongle(barcodeValue: String, vehicleId: String, callback: RequestCallback<Void?>) {
        repository.registerDongle(barcodeValue, vehicleId, callback)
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
