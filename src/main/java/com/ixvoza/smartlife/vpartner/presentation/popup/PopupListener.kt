package com.ixvoza.smartlife.vpartner.presentation.popup

interface PopupListener {
    /**
     * Interface for communication with the PopupFragment
     */
    fun onFeedbackAction(feedBackResponse: PopupResponse)
}
