/*
 * Calls the presenter makes back into its screen: an install check, launching the app, or showing
 * the store dialog.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success

interface ImeiSuccessView {
    fun vodafoneSmartExists(): Boolean
    fun showGoToPlayStoreForVodafoneSmartSimDialog()
    fun goToVodafoneSmartSim()
}
