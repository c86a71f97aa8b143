/*
 * Calls the presenter makes on its screen: progress, messages, starting the scanner, and
 * navigation to the manual entry, success or error screens.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei

interface ScanImeiView {
    fun showProgress(loading: Boolean)
    fun launchBarcodeReader()
    fun goToEnterImeiFragment(vehicleId: String, modelId: String)
    fun goToImeiSuccessFragment(imei: String, modelId: String)
    fun goToImeiSuccessSuscription1Fragment(imei: String, modelId: String)
    fun goToImeiErrorFragment(errorMessage: String)
    fun showMessage(message: String)
}
