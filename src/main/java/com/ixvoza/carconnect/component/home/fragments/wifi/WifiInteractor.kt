package com.ixvoza.carconnect.component.home.fragments.wifi

import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

/**
 * Forwards the new SSID, the password and the caller's callback unchanged to a DataRepository, by
 * default the one from getInstance; another repository can be passed in.
 */
class WifiInteractor(
    private val repository: DataRepository =
        DataRepository.getInstance()
) {

    /**
     * Modifies wifi data
     */
    fun modifiWifi(ssid: String, password: String, callback: RequestCallback<Boolean>) {
        repository.modifyWifi(ssid, password, callback)
    }

}
