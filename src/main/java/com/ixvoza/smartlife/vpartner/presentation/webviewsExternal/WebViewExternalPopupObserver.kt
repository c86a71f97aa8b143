/*
 * Forwards each popup's parameters to the given activity, which adds them as an overlay, so the
 * object serves as a one-argument callback.
 */
package com.ixvoza.smartlife.vpartner.presentation.webviewsExternal

import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters

internal class WebViewExternalPopupObserver(private val activity: BaseActivity) :
    (PopupParameters) -> Unit {
    override fun invoke(popupParameters: PopupParameters) {
        activity.addPopupOverlay(popupParameters)
    }
}
