/*
 * Keeps the Wi-Fi screen in step with the dongle by observing a refresh LiveData taken once from
 * the view and comparing each RefreshMain's wifi_ssid with the phone's current SSID. Edits are
 * validated before being sent through the interactor. Each request shows progress and ends either
 * by hiding it or by showing an error; after a successful change, a forced refresh brings the new
 * data back through the LiveData.
 */
package com.ixvoza.carconnect.component.home.fragments.wifi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.RefreshMain
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class WifiPresenter(view: WifiView, private val interactor: WifiInteractor) :
    BasePresenter<WifiView>(view) {

    /**
     * Cached on the presenter, so the same LiveData is reused when the fragment's view is
     * recreated.
     */
    private var liveData: LiveData<RefreshMain?>? = null

    fun onViewCreated() {
        liveData?.also {
            // Observers are removed in onDestroyView, so a new view observes again only when none
            // remain.
            if (!it.hasObservers()) {
                view?.observeRefresMainChanges(it)
            }
        } ?: kotlin.run {
            liveData = view?.getRefreshMainLiveData()
            liveData?.also {
                view?.observeRefresMainChanges(it)
            }
        }
    }

    fun onResume() {
        refreshMain()
    }

    fun onRefreshMainUpdated(main: RefreshMain?): WifiView? =
        view?.apply {
            if (main == null) {
                showConnected(false)
            } else {
                val dongleSsid = main.wifi_ssid
                val actualSsid = getActualWifiSsid()
                setDongleSsidText(dongleSsid)
                // For example, a dongle on "CarX" with the phone also on "CarX" shows as
                // connected.
                showConnected(dongleSsid == actualSsid)
            }
        }

    fun onEditarClicked(): WifiView? =
        view?.apply {
            val dongleSsid = liveData?.value?.wifi_ssid
            val actualSsid = getActualWifiSsid()
            // While the phone is on the dongle's own network, the user is told to disconnect
            // instead of getting the edit dialog.
            if (dongleSsid != null && dongleSsid == actualSsid) {
                showDisconnectMessage()
            } else {
                showModifyWifiDialog(dongleSsid)
            }
        }

    /**
     * Ejecuta el cambio en el dongle Wifi si los datos introducidos cumplen las condiciones estipuladas
     */
    fun onWifiDataChanged(newSsid: String, password: String): Boolean {
        val previousSsid = liveData?.value?.wifi_ssid
        // This check comes first, so saving an unchanged SSID with an empty password closes the
        // dialog without a request instead of failing the length check.
        if (previousSsid == newSsid && password.isEmpty()) {
            return true
        } else if (password.length < 8) {
            view?.showPasswordTooShortError()
        } else if (newSsid.isEmpty() || newSsid.length > 31) {
            view?.showBadSsidError()
        } else {
            modifyWifi(newSsid, password)
            return true
        }
        // Reached after a validation error, for example a 7-character password, so the dialog
        // stays open.
        return false
    }

    fun onDestroyView(viewLifecycle: LifecycleOwner) {
        liveData?.removeObservers(viewLifecycle)
    }

    /**
     * Modifies wifi data
     */
    private fun modifyWifi(ssid: String, password: String) {
        view?.showProgress(true)
        interactor.modifiWifi(ssid, password, RequestCallbackImpl<Boolean>(
            {
                // Progress stays visible here, and refreshMain hides it when its own request
                // finishes.
                view?.showSuccessMessage()
                refreshMain()
            },
            {
                view?.apply {
                    showProgress(false)
                    showErrorMessage(it)
                }
            }
        ))
    }

    /**
     * Forces refresh main
     *
     */
    private fun refreshMain() {
        // Also used from onResume, so each return to the screen reloads the dongle data.
        view?.showProgress(true)
        view?.forceRefreshMain(RequestCallbackImpl<Unit>(
            {
                view?.showProgress(false)
            },
            {
                view?.apply {
                    showProgress(false)
                    showErrorMessage(it)
                }

            }
        ))
    }
}
