/*
 * Tracks the identity library's initialization and records its stage through BaseActivityViewModel
 * as INITIALIZING, then INITIALIZED or NOT_INITIALIZED. Success starts authentication through
 * startIdtm. Failure opens the error screen only when the partner code is stored as valid. When
 * authException is set, each outcome also clears the loading flag of the optional error view
 * model.
 */
package com.ixvoza.smartlife.vpartner.presentation.idtm

import android.content.Context
import android.content.Intent
import android.util.Log

import com.ixvoza.idtmlib.observers.InitializeObserver
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.presentation.generalUserError.GeneralUserErrorHandlingActivity
import com.ixvoza.smartlife.vpartner.presentation.generalUserError.GeneralUserErrorViewModel
import com.ixvoza.smartlife.vpartner.presentation.splash.SplashActivity
import com.ixvoza.smartlife.vpartner.util.getTAG
import com.ixvoza.smartlife.vpartner.util.SdkExceptions

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class MyInitializeObserver(
    val context: Context,
    val authException: Boolean,
    private val generalUserErrorViewModel: GeneralUserErrorViewModel?,
    private val baseActivityViewModel: BaseActivityViewModel
) : InitializeObserver() {

    private fun closeLoading(){
        if(authException) generalUserErrorViewModel?.setLoadingState(false)
    }

    override fun onComplete() {
        closeLoading()
        baseActivityViewModel.storeInitStatusIdtmSession("INITIALIZED")

        baseActivityViewModel.startIdtm(context)
        Log.i(getTAG(), "initialize onComplete")
    }

    /**
     * runBlocking waits for the first value of the partner-code flow. With an invalid code no
     * screen opens and the error is not logged, but NOT_INITIALIZED is still stored.
     */
    override fun onError(e: Throwable) = runBlocking{
        closeLoading()
        val isValid = baseActivityViewModel.retrieveValidPartnerCode().first()
        if (isValid) {
            val intent = Intent(context, GeneralUserErrorHandlingActivity::class.java).apply {
                putExtra("Exception", SdkExceptions.IDTM.type)
                putExtra("ExceptionTag", SdkExceptions.INITIALIZE.type)
            }
            context.startActivity(intent)
            Log.e(getTAG(), "initialize onError", e)
        }
        baseActivityViewModel.storeInitStatusIdtmSession("NOT_INITIALIZED")
    }

    /**
     * The Disposable is added to the splash screen's composite only when context is a
     * SplashActivity; with any other context it is not kept here.
     */
    override fun onSubscribe(d: Disposable) {
        (context as? SplashActivity)?.compositeDisposable?.add(d)
        baseActivityViewModel.storeInitStatusIdtmSession("INITIALIZING")
        Log.i(getTAG(), "initialize onSubscribe")
    }
}
