/*
 * Thin wrapper that reads the stored SDK result for an IMEI from the DataRepository, which
 * defaults to the shared instance.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk

class ImeiSuccessSuscription2Interactor(
    private val repository: DataRepository = DataRepository.getInstance()
) {
    fun getSdkResult(imei: String): VodafoneSdk.Result = repository.getSdkResult(imei)
}
