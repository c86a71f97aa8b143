/*
 * Decides what a tap on the link does, based on whether the view reports the external app as
 * installed.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success

import com.ixvoza.carconnect.component.base.BasePresenter

class ImeiSuccessPresenter(view: ImeiSuccessView) : BasePresenter<ImeiSuccessView>(view) {
    /**
     * When the view is null, nothing runs and the call returns null.
     */
    fun onVodafoneSmartSimClicked() = view?.apply {
        if (vodafoneSmartExists()) {
            goToVodafoneSmartSim()
        } else {
            showGoToPlayStoreForVodafoneSmartSimDialog()
        }
    }

}
