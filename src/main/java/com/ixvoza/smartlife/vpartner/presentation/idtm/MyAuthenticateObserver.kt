/*
 * Handles the identity library's authentication result, saves session state through the shared
 * BaseActivityViewModel, and then decides where the app goes. onSubscribe keeps the Disposable and
 * records LOGGED_OUT, and onComplete and onError dispose it before they act. On success it stores
 * the token, the customer id and a zero retry count, then navigates by the stored entry point
 * unless sendAccessToken is set. On failure it logs out and, depending on the constructor flags,
 * retries, finishes the SDK or opens the error screen. Flow reads use runBlocking, so the calling
 * thread waits for them.
 */
package com.ixvoza.smartlife.vpartner.presentation.idtm

import android.content.Context
import android.content.Intent
import android.util.Log

import com.ixvoza.idtmlib.lib.network.models.AccessToken
import com.ixvoza.idtmlib.observers.AuthenticateObserver
import com.ixvoza.smartlife.vpartner.MyApplication
import com.ixvoza.smartlife.vpartner.domain.usecases.VPartnerLib
import com.ixvoza.smartlife.vpartner.presentation.addDevice.AddDeviceActivity
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel
import com.ixvoza.smartlife.vpartner.presentation.generalUserError.GeneralUserErrorHandlingActivity
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.getTAG
import com.ixvoza.smartlife.vpartner.util.SdkExceptions

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class MyAuthenticateObserver(
    private val baseActivityViewModel: BaseActivityViewModel,
    val context: Context,
    private val sendAccessToken: Boolean,
    private val isShowingGateway: Boolean,
    private val isRefreshToken: Boolean
) : AuthenticateObserver() {

    /**
     * Set in onSubscribe and disposed at the start of onComplete and onError. It stays null if
     * onSubscribe has not run.
     */
    private var disposable: Disposable? = null

    /**
     * Counts consecutive refresh failures and retries. With a stored count of 0, the count becomes
     * 1 and the stored token is passed again. With a stored count of 3, it becomes 4, which
     * exceeds 3, so authenticateIdtm is called with false and a null token instead.
     */
    private fun authenticateOfRefreshToken() = runBlocking {
        baseActivityViewModel.storeCountRetriesIdtmRefresh(baseActivityViewModel.retrieveCountRetriesIdtmRefresh().first() + 1)

        if (baseActivityViewModel.retrieveCountRetriesIdtmRefresh().first() > 3) {
            baseActivityViewModel.authenticateIdtm(context, false, true, null, true)
        } else {
            baseActivityViewModel.authenticateIdtm(
                context,
                true,
                true,
                baseActivityViewModel.retrieveToken().first(),
                true
            )
        }
    }

    private fun exceptionOnErrorNavigation(e: Throwable){
        val intent = Intent(context, GeneralUserErrorHandlingActivity::class.java).apply {
            putExtra("Exception", SdkExceptions.IDTM.type)
            putExtra("ExceptionTag", e.getTAG())
        }
        context.startActivity(intent)
    }

    private fun navigationToAddDevice(){
        // Let`s start the AddDevice process
        val intent = Intent(context, AddDeviceActivity::class.java).apply {
            putExtra("comeFromAuthenticate", true)
        }
        context.startActivity(intent)
    }

    private fun navigationToWebView(hasImei: Boolean, fromAddDevice: Boolean){
        val intent = Intent(context, WebViewGeneralActivity::class.java).apply {
            putExtra("manageSubscriptions", !fromAddDevice)
            putExtra("addDevice", fromAddDevice)
            putExtra("hasImei", hasImei)
        }
        context.startActivity(intent)
    }

    override fun onComplete(accessToken: AccessToken?) = runBlocking {
        disposable?.dispose()
        baseActivityViewModel.storeAuthStatusIdtmSession("LOGGED_IN")

        baseActivityViewModel.storeToken(accessToken!!.token)
        // Resetting to 0 means the next refresh failure counts as 1 again in
        // authenticateOfRefreshToken.
        baseActivityViewModel.storeCountRetriesIdtmRefresh(0)

        if (isRefreshToken) baseActivityViewModel.hasRefreshTokenIdtm.value = accessToken.token
        baseActivityViewModel.storeCustomerId(accessToken.sub)

        Log.d("IdtmAuthComplete", "authenticate onComplete: $accessToken")
        Log.d(
            "IdtmAcessToken",
            "Access token: ${accessToken.type} Sub: ${accessToken.sub}"
        )

        // Only the token was requested; no navigation follows.
        if (sendAccessToken) return@runBlocking

        // Customer details are fetched only when no MSISDN is stored yet, and the call reuses the
        // fresh token.
        if (baseActivityViewModel.retrieveCustomerMsisdn().first().isNullOrEmpty()) {
            baseActivityViewModel.getCustomerDetails(context, accessToken.token)
        }

        // With entry point addDevice, a known product ID goes straight to the web view in
        // add-device mode; otherwise AddDeviceActivity opens. Any other entry point opens the web
        // view for managing subscriptions.
        if(baseActivityViewModel.retrieveEntryPoint().first() == "addDevice") {
            baseActivityViewModel.storeShowLoginInfo(!isShowingGateway)

            if(!VPartnerLib.retrieveProductID.isNullOrEmpty()) navigationToWebView(true, true)
            else navigationToAddDevice()
        }
        else navigationToWebView(false, false)
    }

    override fun onError(e: Throwable) {
        disposable?.dispose()
        val idtmLib = MyApplication().getIdtmLib(context)

        idtmLib?.logout(context)
        baseActivityViewModel.storeAuthStatusIdtmSession("LOGGED_OUT")

        baseActivityViewModel.storeOnboardingStatusFail()

        // A refresh failure always goes to the retry path. Otherwise, a token-only request
        // re-authenticates without a token, a UserCanceledException tag closes the SDK, and any
        // other error opens GeneralUserErrorHandlingActivity.
        if(isRefreshToken) authenticateOfRefreshToken() else {
            if (sendAccessToken) {
                baseActivityViewModel.authenticateIdtm(context, false, true, null, false)
            } else {
                if (e.getTAG() == "UserCanceledException") {
                    baseActivityViewModel.finishSdk(context)
                }else{
                    exceptionOnErrorNavigation(e)
                }
            }
            Log.d("IdtmError", "Access token error: $e")
        }
    }

    override fun onShowIdGateway() {
        Log.d("IdShowGateway", "Showing ID Gateway")
    }

    override fun onHideIdGateway() {
        Log.d("IdHideGateway", "Hiding ID Gateway")
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
        Log.d("IdtmError", "Access token error: $d")
        baseActivityViewModel.storeAuthStatusIdtmSession("LOGGED_OUT")
    }
}
