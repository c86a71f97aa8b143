package com.ixvoza.carconnect.component.home.fragments.wifi

import androidx.lifecycle.LiveData
import com.ixvoza.carconnect.data.model.RefreshMain
import com.ixvoza.carconnect.ws.RequestCallback

/**
 * Contract that the presenter uses to drive the screen: it supplies the refresh LiveData, the
 * phone's current SSID and forced refreshes, and it shows the connection state, progress, the edit
 * dialog and messages.
 */
interface WifiView {
    fun getRefreshMainLiveData(): LiveData<RefreshMain?>?
    fun getActualWifiSsid(): String?
    fun observeRefresMainChanges(liveData: LiveData<RefreshMain?>)
    fun setDongleSsidText(dongleSsid: String?)
    fun showConnected(connected: Boolean)
    fun showDisconnectMessage()
    fun showErrorMessage(message: String)
    fun showModifyWifiDialog(actualDongleSsid: String?)
    fun showProgress(loading: Boolean)
    fun forceRefreshMain(callback: RequestCallback<Unit>)
    fun showSuccessMessage()
    fun showPasswordTooShortError()
    fun showBadSsidError()
}
