/*
 * Wraps DataRepository.doRefreshMain. On success it passes on only the result's isConnected_status
 * flag, and on error it passes the error value unchanged to the caller's Boolean callback.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status

import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class CheckStatusInteractor(private val repository: DataRepository = DataRepository.getInstance()) {
    fun refreshMain(callback : RequestCallback<Boolean>) {
        repository.doRefreshMain(RequestCallbackImpl(
            onSuccess = { callback.onSuccess(it.isConnected_status) },
            onError = { callback.onError(it) }))
    }
}
