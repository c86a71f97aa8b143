/*
 * Keeps the IMEI, the model id and a launched flag for the subscription screen, and turns the SDK
 * result into navigation.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk

class ImeiSuccessSuscription1Presenter(
    view: ImeiSuccessSuscription1View,
    private val interactor: ImeiSuccessSuscription1Interactor
) : BasePresenter<ImeiSuccessSuscription1View>(view) {

    private lateinit var imei: String
    private lateinit var modelId: String
    /**
     * Set only after the SDK is launched and never reset, so every later resume reads the result
     * again and navigates again.
     */
    private var sdkLaunched = false

    fun onCreate(imei: String, modelId: String) {
        this.imei = imei
        this.modelId = modelId
    }

    fun onResume() {
        if (sdkLaunched) {
            // SUCCESS and PENDING both go to the second subscription screen; FAIL and UNDEFINED go
            // to the no-subscription screen.
            when (interactor.getSdkResult(imei)) {
                VodafoneSdk.Result.SUCCESS, VodafoneSdk.Result.PENDING ->
                    view?.goToImeiSuccessSuscription2(modelId, imei)
                VodafoneSdk.Result.FAIL, VodafoneSdk.Result.UNDEFINED ->
                    view?.goToNoSuscription()
            }
        }
    }

    fun onActivarSuscripcionClicked() {
        view?.launchSdk(imei)
        // Set after the launch call, so the next onResume is the first one that reads the result.
        sdkLaunched = true
    }

    fun onMasTardeClicked() {
        view?.goToNoSuscription()
    }

}
