/*
 * Relays keyboard-close requests: closeKeyboard() sets private LiveData to true, exposed read-only
 * for the fragment to observe.
 */
package com.ixvoza.smartlife.vpartner.presentation.enterID

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EnterIdViewModel : ViewModel() {
    private val _closeKeyboard = MutableLiveData<Boolean>()
    var valueProductID = MutableLiveData<String>("")

    fun closeKeyboard() {
        _closeKeyboard.value = true
    }

    val closeKeyboard: LiveData<Boolean> get() = _closeKeyboard
}
