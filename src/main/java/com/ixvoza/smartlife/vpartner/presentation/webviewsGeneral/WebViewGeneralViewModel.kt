/*
 * Runs a small state machine for a camera-permission flow and signals through LiveData when
 * permissions should be rechecked. The expected order is onShowingCameraPermission, then
 * onOpenSettings, which moves the state to GOING_TO_SETTINGS. A later onResume in that state sets
 * the flag to true. Any other state change resets the flag to false.
 */
package com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewGeneralViewModel : ViewModel() {
    private val _checkIxrerexPermissions = MutableLiveData(false)

    val checkIxrerexPermissions: LiveData<Boolean>
        get() = _checkIxrerexPermissions

    internal var ixrerexState: IxrerexState = IxrerexState.UNSPECIFIED
        private set

    fun onOpenSettings() {
        updateIxrerexState(newState = IxrerexState.GOING_TO_SETTINGS)
    }

    fun onResume() {
        // Only sets the flag and never clears it, so it stays true until another state change.
        if (ixrerexState == IxrerexState.GOING_TO_SETTINGS) {
            _checkIxrerexPermissions.value = true
        }
    }

    fun onShowingCameraPermission() {
        updateIxrerexState(newState = IxrerexState.CAMERA_PERMISSIONS_POPUP_SHOWING)
    }

    /**
     * True while the popup is showing or a settings trip is pending.
     */
    fun shouldGoBackOnPopupDismiss(): Boolean =
        listOf(
            IxrerexState.CAMERA_PERMISSIONS_POPUP_SHOWING,
            IxrerexState.GOING_TO_SETTINGS
        ).contains(ixrerexState)

    fun onOpenIxrerex() {
        updateIxrerexState(newState = IxrerexState.OPEN_IXREREX)
    }

    fun onGoBack() {
        updateIxrerexState(newState = IxrerexState.UNSPECIFIED)
    }

    private fun updateIxrerexState(newState: IxrerexState) {
        when (newState) {
            // Settings can only follow the popup state. From any other state this call does
            // nothing, and the flag keeps its value.
            IxrerexState.GOING_TO_SETTINGS ->
                if (ixrerexState == IxrerexState.CAMERA_PERMISSIONS_POPUP_SHOWING) {
                    ixrerexState = newState
                }

            else -> {
                ixrerexState = newState
                _checkIxrerexPermissions.value = false
            }
        }
    }

    enum class IxrerexState {
        UNSPECIFIED,
        CAMERA_PERMISSIONS_POPUP_SHOWING,
        GOING_TO_SETTINGS,
        OPEN_IXREREX
    }
}
