/*
 * Passes requests straight to a DataRepository instance, the shared singleton by default. The
 * client type arrives through a callback, while the SDK result is returned directly.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_travels

import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk
import com.ixvoza.carconnect.ws.RequestCallback

class HomeNoTravelsInteractor(
    private val repository: DataRepository = DataRepository.getInstance()
) {

    fun getTipoCliente(imei: String, callback: RequestCallback<TipoCliente>) {
        repository.getTipoCliente(imei, callback)
    }

    /**
     * Blocks the calling thread until the repository answers.
     */
    fun getSdkResult(imei: String): VodafoneSdk.Result {
        return repository.getSdkResult(imei)
    }

}
