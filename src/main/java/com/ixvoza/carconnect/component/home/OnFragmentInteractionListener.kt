/*
 * Declares the calls a screen makes on its host to open another screen and hand it the data it
 * needs. It also covers changing the shared top bar, bottom bar and back button, and asking for or
 * observing a refresh of the main data. Only signatures are given, so the implementing host
 * decides what each call does. Most methods return Unit. The exceptions are getHomeTopBarTitle,
 * which returns a String, and getRefreshMainLiveData, which returns LiveData that may be null.
 */
package com.ixvoza.carconnect.component.home

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.data.model.Message
import com.ixvoza.carconnect.data.model.Params
import com.ixvoza.carconnect.data.model.RefreshMain
import com.ixvoza.carconnect.data.model.Sector
import com.ixvoza.carconnect.data.model.SubModel
import com.ixvoza.carconnect.data.model.Travel
import com.ixvoza.carconnect.data.model.Vehicle
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.RequestCallbackImpl
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather
import com.ixvoza.carconnect.ws.response.ResponseGetStats
import kotlin.Unit

interface OnFragmentInteractionListener {
    /**
     * A caller that omits the callback gets a RequestCallbackImpl built from two empty lambdas, so
     * nothing handles the result. Overrides inherit this default and cannot declare their own.
     */
    fun forceRefreshMain(callback: RequestCallback<Unit> = RequestCallbackImpl({}, {}))
    fun getHomeTopBarTitle() : String
    fun gotoAlarmsConfig()
    fun gotoAlarmsHistorico()
    fun goToAddVehicleInfoFragment(isMainVehicle: Boolean)
    fun goToAveriaDetailFragment(averia: Averia)
    fun goToAveriasFragment()
    fun goToCheckStatusFragment()
    fun goToCheckStatusStartedFragment()
    fun goToCompartirVehiculoFragment()
    fun goToConsumeStats(stats: ResponseGetStats)
    fun goToCrearZona()
    fun goToDetalleEncuestaFragment(dayMessage: Message)
    fun goToDetalleMensajeFragment(dayMessage: Message)
    fun goToDistanceStats(stats: ResponseGetStats)
    fun goToDriveScore()
    fun goToEditVehiclesInfoFragment(vehicleList: List<Vehicle>)
    fun goToEditarZona(sector: Sector)
    fun goToElTiempo(tiempo: ResponseGetCurrentWeather)
    fun goToEnterImeiFragment(vehicleId: String, modelId: String)
    fun goToFaq()
    fun goToFootprintStats(stats: ResponseGetStats)
    fun goToGasolinaFragment(vehicle: Vehicle)
    fun goToGuia1()
    fun goToGuia2()
    fun goToGuia3()
    fun goToGuia4()
    fun goToHome()
    fun goToHomeNoTravelsFragment(imei: String)
    fun goToImeiErrorFragment(errorMessage: String)
    fun goToImeiSuccessFragment(imei: String, modelId: String)
    fun goToImeiSuccessSuscription1Fragment(imei: String, modelId: String)
    /**
     * Parameter order here is modelId then imei, the reverse of
     * goToImeiSuccessSuscription1Fragment. Positional calls must not be copied from one to the
     * other.
     */
    fun goToImeiSuccessSuscription2Fragment(modelId: String, imei: String)
    fun goToLogin()
    /**
     * The vehicle id is an Int here and in goToMyTravels, but a String in goToEnterImeiFragment
     * and goToScanImeiFragment. Callers must convert between the two forms.
     */
    fun goToManageAlerts(vehicleId: Int)
    fun goToMensajesFragment()
    /**
     * Callers that omit the flag pass false. Overrides inherit this default rather than setting
     * their own.
     */
    fun goToMisSuscripciones(fromNoSuscription: Boolean = false)
    fun goToMyStats()
    fun goToMyTravels(vehicleId: Int)
    fun goToNoSuscriptionFragment()
    fun goToNoVehicleFragment()
    fun goToOnboarding2()
    fun goToOnboarding3()
    fun goToOnboarding4(hasVehicle: Boolean)
    fun goToOnboarding5()
    fun goToParkCurrentLocation(parkToken: String)
    fun goToParkOther(parkToken: String)
    fun goToPerfil()
    fun goToPoliticaDePrivacidad()
    fun goToProximasCitasFragment()
    fun goToScanImeiFragment(vehicleId: String, modelId: String)
    fun goToSearchSubmodelEditVehicleFragment(params: Params, submodelList: List<SubModel>)
    fun goToSearchSubmodelFragment(params: Params, submodelList: List<SubModel>)
    fun goToSoporteTecnico()
    fun goToTelefonosInteres()
    fun goToTerminosYCondiciones()
    fun goToTimeStats(stats: ResponseGetStats)
    fun goToTravelDetail(travel: Travel)
    fun goToVehicleHomeFragment()
    fun goToWebviewFragment(url: String)
    fun goToWifi()
    fun goToZonasSeguras()
    fun onClickShowConditionsCoupon(responseGetCepsaCoupon: ResponseGetCepsaCoupon)
    fun onClickShowCoupon(responseGetCepsaCoupon: ResponseGetCepsaCoupon)
    fun refreshProfilePicture(profileBitmap: Bitmap)
    fun setTopBarTitle(title: String)
    fun showBackButton(show: Boolean)
    fun showBottomBar(show: Boolean)
    fun showTopBar(show: Boolean)
    fun doSavingCouponSuccess()
    fun closeOnboarding()
    /**
     * The return type is nullable, so any observer must handle a host that supplies no LiveData.
     */
    fun getRefreshMainLiveData(): LiveData<RefreshMain>?
}
