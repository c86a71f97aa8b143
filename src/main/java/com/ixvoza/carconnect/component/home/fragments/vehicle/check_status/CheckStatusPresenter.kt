package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class CheckStatusPresenter(view: CheckStatusView, private val interactor: CheckStatusInteractor) :
    BasePresenter<CheckStatusView>(view) {
    fun onViewCreated() {
        checkDongleConnected()
    }

    /**
     * Progress is shown before the request and hidden on both success and error, so it never
     * outlives a reply. Each call is skipped when view is null.
     */
    private fun checkDongleConnected() {
        view?.showProgress(true)
        interactor.refreshMain(RequestCallbackImpl(
            onSuccess = {
                view?.showProgress(false)
                view?.onDeviceConnected(it)
            },
            onError = {
                view?.showProgress(false)
                view?.showErrorMessage(it)
            }))
    }
}
