/*
 * Holds the state of the scan flow and decides what each result means. The scanned value is stored
 * by onBarcodeScanned and acted on in onResume. The device is registered for the vehicle once, and
 * the customer type is then looked up. A customer type lookup sends the user to one of two success
 * screens, while a failed registration goes to the error screen.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei

import com.google.android.gms.vision.barcode.Barcode
import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class ScanImeiPresenter(view: ScanImeiView, private val interactor: ScanImeiInteractor) :
    BasePresenter<ScanImeiView>(view) {

    private lateinit var vehicleId: String
    private lateinit var modelId: String
    /**
     * Null until a scan arrives; reset to null when registration fails, so the next onResume does
     * not retry it.
     */
    private var scannedDongle: String? = null
    /**
     * Set only after registration succeeds, so later resumes repeat just the customer type lookup.
     */
    private var dongleRegistrado: Boolean = false

    fun onCreate(vehicleId: String, modelId: String) {
        this.vehicleId = vehicleId
        this.modelId = modelId
    }

    fun onResume() {
        // Example: after a successful registration, returning to this screen calls getTipoCliente
        // again instead of registering the same device twice.
        if (dongleRegistrado && scannedDongle != null) {
            getTipoCliente(scannedDongle!!)
        } else {
            scannedDongle?.run { registerDongle(this) }
        }
    }

    fun onScanImeiPressed() = view?.launchBarcodeReader()

    fun onEnterManuallyPressed() {
        view?.goToEnterImeiFragment(vehicleId, modelId)
    }

    fun onBarcodeScanned(barcode: Barcode) {
        scannedDongle = barcode.displayValue
    }

    private fun registerDongle(imei: String) {
        view?.showProgress(true)
        // On success, the device is saved locally and marked as not connected before the flag is
        // set and the customer type is fetched.
        interactor.registerDongle(imei, vehicleId, RequestCallbackImpl<Void?>(onSuccess =  {
            interactor.saveDongle(imei)
            interactor.clearSdkResult(imei)
            interactor.setDeviceNotConected()
            dongleRegistrado = true
            getTipoCliente(imei)
        }, onError =  {
            view?.showProgress(false)
            scannedDongle = null
            view?.goToImeiErrorFragment(it)
        }))
    }

    private fun getTipoCliente(imei: String) {
        interactor.getTipoCliente(imei, RequestCallbackImpl<TipoCliente>(onSuccess = {
            handleTipoCliente(it, imei)
        }, onError =  {
            view?.showProgress(false)
            view?.showMessage(it)
        }))
    }

    private fun handleTipoCliente(tipoCliente: TipoCliente, imei: String) {
        // CLIENTE_DE_CARTERA and CLIENTE_NUEVO go to different success screens; any other type
        // leaves the screen as it is.
        when (tipoCliente) {
            TipoCliente.CLIENTE_DE_CARTERA -> view?.goToImeiSuccessFragment(imei, modelId)
            TipoCliente.CLIENTE_NUEVO -> view?.goToImeiSuccessSuscription1Fragment(imei, modelId)
            else -> {}
        }
    }

}
