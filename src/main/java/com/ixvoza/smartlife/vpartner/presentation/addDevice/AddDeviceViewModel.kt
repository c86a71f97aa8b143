/*
 * Holds the state shared by the add-device screens: a main-looper Handler for delayed UI tasks and
 * two LiveData streams that carry PopupParameters, one for a plain popup and one for a webview
 * popup. Callers raise a popup by calling showPopUp or showPopUpWebview, and LiveData keeps the
 * last value, so an observer attached later also receives it.
 */
package com.ixvoza.smartlife.vpartner.presentation.addDevice

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.util.VPartnerSettings
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters

class AddDeviceViewModel : ViewModel() {
    val handler = Handler(Looper.getMainLooper())
    private val _openPopUp = MutableLiveData<PopupParameters>()
    val openPopup: LiveData<PopupParameters> get() = _openPopUp
    private val _openPopUpWebview = MutableLiveData<PopupParameters>()
    val openPopupWebview: LiveData<PopupParameters> get() = _openPopUpWebview

    fun showPopUp(errorDesc: String, button1: String, button2: String) {
        // Assigning value must happen on the main thread; the scan fragment calls this from a task
        // on the main-looper handler.
        _openPopUp.value =
            PopupParameters(
                fragment = R.layout.fragment_popup,
                actionClosePopup = "POPUP_DISMISS",
                subTitle = errorDesc,
                action1Message = button1,
                actionTag1 = "POPUP_TRY_AGAIN",
                action2Message = button2,
                actionTag2 = "POPUP_ENTER_MANUALLY",
                showAction1 = true,
                showAction2 = true,
                closeFeedBackWhenClickOutside = true
            )
    }

    fun showPopUpWebview(screen: String, buttonName: String) {
        // Maps the calling screen to an action tag; for example "AddDeviceQRCodeError" gives
        // "POPUP_TRY_AGAIN_QRCODE_ERROR", and any unknown name falls back to
        // "POPUP_TRY_AGAIN_WEBVIEW".
        val btn1Action = when (screen) {
            "AddDeviceFragment" -> {
                "POPUP_TRY_AGAIN_ADD_DEVICE"
            }

            "AddDeviceQRCodeError" -> {
                "POPUP_TRY_AGAIN_QRCODE_ERROR"
            }

            else -> {
                "POPUP_TRY_AGAIN_WEBVIEW"
            }
        }
        // The same tag serves for closing and for the button, so both report one action; the URL
        // is baseUrl with "qrcode-info" appended as is.
        _openPopUpWebview.value =
            PopupParameters(
                fragment = R.layout.fragment_popup_webview,
                urlWebview = VPartnerSettings.baseUrl + "qrcode-info",
                actionClosePopup = btn1Action,
                action1Message = buttonName,
                actionTag1 = btn1Action,
                showAction1 = true,
                closeFeedBackWhenClickOutside = true
            )
    }
}
