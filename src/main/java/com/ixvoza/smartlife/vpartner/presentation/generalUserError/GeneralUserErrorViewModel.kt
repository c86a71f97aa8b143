/*
 * Keeps a loading flag that observers read through the read-only isLoading while setLoadingState
 * writes it. Because it assigns value directly, callers must be on the main thread.
 */
package com.ixvoza.smartlife.vpartner.presentation.generalUserError

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GeneralUserErrorViewModel : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    fun setLoadingState(isLoading: Boolean) {
        _isLoading.value = isLoading
    }
}
