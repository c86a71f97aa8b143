/*
 * Drives a subscriptions screen: creating the view shows a progress indicator and starts two
 * requests, one for the customer type and one for the main vehicle, and the indicator hides only
 * when both have finished. Tapping subscriptions chooses between the SDK's manage-subscription and
 * add-device flows, based on the dongle's travel flag and the stored SDK result for its IMEI. The
 * view reports each launch through the onSdk*Launched methods, and onResume reads those flags to
 * navigate once the external flow returns, then clears them. onCreate must run before an
 * add-device launch is resumed, because onResume then reads fromNoSuscription.
 */
package com.ixvoza.carconnect.component.home.fragments.mis_suscripciones

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.TipoCliente
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk
import com.ixvoza.carconnect.ws.RequestCallbackImpl
import kotlin.properties.Delegates

class MisSuscripcionesPresenter(view: MisSuscripcionesView, private val interactor: MisSuscripcionesInteractor) : BasePresenter<MisSuscripcionesView>(view) {

    private var mainVehicle: Vehicle? = null
    private var sdkAddDeviceLaunched = false
    private var sdkManageSubscriptionLaunched = false
    /**
     * Reading this before onCreate sets it throws IllegalStateException; onResume reads it only
     * after an add-device launch.
     */
    private var fromNoSuscription by Delegates.notNull<Boolean>()
    /**
     * Both flags start true and each request sets its own to false, so a request that never
     * started cannot hold the indicator open.
     */
    private var getTipoClienteFinished = true
    private var getMainVehicleFinished = true

    fun onCreate(fromNoSuscription: Boolean) {
        this.fromNoSuscription = fromNoSuscription
    }

    fun onViewCreated() {
        view?.showProgress(true)
        getTipoCliente()
        getMainVehicle()
    }

    fun onResume() {
        // Coming back from the SDK add-device flow
        if (sdkAddDeviceLaunched) {
            if (fromNoSuscription) {
                // After add-device from the no-subscription path: SUCCESS or PENDING goes home if
                // the device is connected, and otherwise to the success screen with the model id
                // and IMEI; FAIL or UNDEFINED returns to the no-subscription screen; any other
                // result navigates nowhere, but the flag is still cleared.
                mainVehicle!!.dongle.imei.let { imei: String ->
                    when (interactor.getSdkResult(imei)) {
                        VodafoneSdk.Result.SUCCESS, VodafoneSdk.Result.PENDING -> {
                            if (interactor.isDispositivoConectado()) {
                                view?.goToHome()
                            } else {
                                view?.goToImeiSuccessSuscription2(mainVehicle!!.model_id.toString(), mainVehicle!!.dongle.imei)
                            }

                        }
                        VodafoneSdk.Result.FAIL, VodafoneSdk.Result.UNDEFINED -> {
                            view?.goToNoSuscriptionFragment()
                        }
                        else -> {
                        }
                    }
                }
            } else {
                view?.goToHome()
            }
            // Cleared so that later resumes do not repeat the navigation.
            sdkAddDeviceLaunched = false
        }

        if (sdkManageSubscriptionLaunched) {
            view?.goToHome()
            sdkManageSubscriptionLaunched = false
        }
    }

    private fun getTipoCliente() {
        // Set before the call so the indicator stays up until this request's onFinished runs.
        getTipoClienteFinished = false
        interactor.getTipoCliente(RequestCallbackImpl(
                onSuccess = { tipoCliente ->
                    when (tipoCliente) {
                        TipoCliente.CLIENTE_DE_CARTERA -> view?.showInterfazClienteDeCartera()
                        TipoCliente.CLIENTE_NUEVO -> view?.showInterfazClienteNuevo()
                    }
                },
                onError = {
                    view?.showErrorMessage(it)
                },
                onFinished = {
                    getTipoClienteFinished = true
                    onNetworkOperationFinished()
                }
        ))
    }

    private fun getMainVehicle() {
        getMainVehicleFinished = false
        // On error mainVehicle stays as it was (null on a first load), so
        // onMisSuscripcionesClicked reports that the vehicle is missing.
        interactor.getMainVehicle(RequestCallbackImpl(
                onSuccess = { mainVehicle = it },
                onError = { view?.showErrorMessage(it) },
                onFinished = {
                    getMainVehicleFinished = true
                    onNetworkOperationFinished()
                }
        ))
    }

    /**
     * Evaluates to the view, or to null when there is none.
     */
    fun onIrAVodafoneSmartClicked() = view?.apply {
        if (vodafoneSmartExists()) {
            goToVodafoneSmartSim()
        } else {
            showGoToPlayStoreForVodafoneSmartSimDialog()
        }
    }

    fun onMisSuscripcionesClicked() {
        // The checks run in order: vehicle missing, then a null or empty IMEI, then the travel
        // flag.
        if (mainVehicle == null) {
            view?.showErrorMessage("No se ha podido obtener el vehículo principal.")
        } else if (mainVehicle?.dongle?.imei.isNullOrEmpty()) {
            view?.showErrorMessage("El vehículo principal no tiene dispositivo asociado.")
        } else {
            // A dongle with the travel flag goes straight to management without consulting the
            // stored SDK result.
            if (mainVehicle!!.dongle.isHas_travel) {
                view?.launchSdkManageSuscription()
            } else {
                mainVehicle!!.dongle.imei.let { imei: String ->
                    when (interactor.getSdkResult(imei)) {
                        VodafoneSdk.Result.SUCCESS, VodafoneSdk.Result.PENDING -> view?.launchSdkManageSuscription()
                        VodafoneSdk.Result.FAIL, VodafoneSdk.Result.UNDEFINED -> view?.launchSdkAddDevice(mainVehicle!!.dongle.imei)
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun onMiCuentaClicked() {
        view?.showEliminarCuentaDialog()
    }

    /**
     * Called by the view when it starts the flow; onResume consumes the flag.
     */
    fun onSdkAddDeviceLaunched() {
        sdkAddDeviceLaunched = true
    }

    fun onSdkManageSubscriptionLaunched() {
        sdkManageSubscriptionLaunched = true
    }

    private fun onNetworkOperationFinished() {
        // For example, if the vehicle request ends first, the customer-type flag is still false
        // and the indicator stays; when that request ends too, both flags are true and the
        // indicator hides.
        if (getTipoClienteFinished && getMainVehicleFinished) {
            view?.showProgress(false)
        }
    }
}
