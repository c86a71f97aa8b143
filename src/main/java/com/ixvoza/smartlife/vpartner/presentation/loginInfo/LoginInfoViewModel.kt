/*
 * Holds the logout-confirmation popup request for LoginInfoActivity. showPopUp wraps four
 * translated strings into PopupParameters and posts them on openLoginPopup, which the activity
 * observes to open the overlay.
 */
package com.ixvoza.smartlife.vpartner.presentation.loginInfo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.presentation.popup.PopupParameters

import javax.inject.Inject

class LoginInfoViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    private val _openLoginPopUp = MutableLiveData<PopupParameters>()
    val openLoginPopup: LiveData<PopupParameters> get() = _openLoginPopUp

    fun showPopUp(title: String,message: String, button1: String, button2: String){
        // Assigning value requires the main thread, which the click listener provides. LiveData
        // keeps this value, so an observer registered later receives it again. The action tags are
        // the strings that onFeedbackAction matches.
        _openLoginPopUp.value = PopupParameters(
            R.layout.fragment_popup,
            title = title,
            subTitle = message,
            actionTag1 = "POPUP_LOGOUT",
            actionTag2 = "POPUP_CANCEL",
            actionTag3 = "POPUP_DISMISS",
            showAction1 = true,
            showAction2 = true,
            closeFeedBackWhenClickOutside = true,
            action1Message = button1,
            action2Message = button2,
        )
    }


}
