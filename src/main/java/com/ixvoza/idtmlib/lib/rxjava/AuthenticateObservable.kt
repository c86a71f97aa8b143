/*
 * Gets an access token in up to three ways, tried in order: a stored token still within its
 * expiry, a refresh with the stored refresh token, and, when allowed, a sign-in on the ID Gateway
 * page whose code is exchanged for a token. Both start variants build the same Observable. One
 * blocks for the last progress value, and the other delivers values to an AuthenticateObserver on
 * the main thread. Anything authenticate throws reaches the subscriber as onError, or is rethrown
 * by blockingLast. A new token is written to DataCrypt by store before it is emitted.
 */
package com.ixvoza.idtmlib.lib.rxjava

import android.content.Context
import android.net.Uri
import com.ixvoza.idtmlib.exceptions.AuthClientIdEmptyException
import com.ixvoza.idtmlib.exceptions.ClientIdMismatchException
import com.ixvoza.idtmlib.exceptions.IdGatewayRequiredException
import com.ixvoza.idtmlib.exceptions.IdtmInProgressException
import com.ixvoza.idtmlib.exceptions.IdtmServerException
import com.ixvoza.idtmlib.exceptions.NoNetworkConnectionException
import com.ixvoza.idtmlib.exceptions.NotInitializedException
import com.ixvoza.idtmlib.exceptions.UnauthorizedException
import com.ixvoza.idtmlib.exceptions.UserCanceledException
import com.ixvoza.idtmlib.lib.module.AppModule
import com.ixvoza.idtmlib.lib.module.NetworkModule
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.IdtmApi
import com.ixvoza.idtmlib.lib.network.Response
import com.ixvoza.idtmlib.lib.network.models.AccessToken
import com.ixvoza.idtmlib.lib.network.models.bodies.GetAccessTokenBody
import com.ixvoza.idtmlib.lib.network.models.bodies.RefreshAccessTokenBody
import com.ixvoza.idtmlib.lib.network.models.responses.AccessTokenResponse
import com.ixvoza.idtmlib.lib.ui.IdGatewayActivity
import com.ixvoza.idtmlib.lib.ui.webviewelements.CheckCertificateHashes
import com.ixvoza.idtmlib.observers.AuthenticateObserver
import com.ixvoza.idtmlib.smapi.Smapi
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.utils.Device
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.idtmlib.utils.Printer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Gets the user's access token: the stored one while it is valid, else a refreshed one, else,
 * when allowed, one for the code of a sign-in on the ID Gateway page. Emits the page shown and
 * hidden, then the token.
 */
class AuthenticateObservable(private val context: Context, private val environmentType: EnvironmentType) {
    private val printer: Printer = Printer.getInstance(context)!!
    private val dataCrypt = DataCrypt(context)

    /**
     * Runs the whole flow on the calling thread and returns the last progress value, the one
     * carrying the token. The sign-in branch waits on IdGatewayActivity.show, so calling this from
     * the main thread would stall the page it waits for.
     */
    fun start(allowIdGateway: Boolean, invalidAccessToken: String?, clientId: String?): AuthenticateProgress =
            observable(allowIdGateway, invalidAccessToken, clientId).blockingLast()

    /**
     * The flow runs on the io scheduler and every callback of the observer runs on the main
     * thread.
     */
    fun start(allowIdGateway: Boolean, invalidAccessToken: String?, clientId: String?, observer: AuthenticateObserver) {
        observable(allowIdGateway, invalidAccessToken, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The Observable is cold, so each subscription runs authenticate again from the start.
     */
    private fun observable(allowIdGateway: Boolean, invalidAccessToken: String?, clientId: String?) =
            Observable.create<AuthenticateProgress> { emitter ->
                authenticate(emitter, allowIdGateway, invalidAccessToken, clientId)
            }

    private fun authenticate(emitter: ObservableEmitter<AuthenticateProgress>, allowIdGateway: Boolean,
                             invalidAccessToken: String?, clientId: String?) {
        // These three checks run before the semaphore is taken, so their failures never hold it.
        if (!dataCrypt.getBoolean("init_complete")) throw NotInitializedException()
        if (clientId.isNullOrEmpty()) throw AuthClientIdEmptyException()
        // The client id must equal the one stored by initialization.
        if (clientId != dataCrypt.getString("client_id")) throw ClientIdMismatchException()
        val semaphore = AppModule(context).provideIdtmSemaphore()
        // When the semaphore has no permit, the call fails at once instead of waiting.
        if (!semaphore.tryAcquire()) throw IdtmInProgressException()
        try {
            val storedToken = dataCrypt.getString("access_token")
            // A missing or unparsable expiry counts as 0, so the stored token is treated as
            // expired.
            val expireTime = dataCrypt.getString("access_token_expire_time_ms").toLongOrNull() ?: 0L
            // The stored token is reused only if it is present, differs from the token the caller
            // reported invalid, and has not expired.
            if (storedToken.isNotEmpty() && storedToken != invalidAccessToken && System.currentTimeMillis() < expireTime) {
                printer.d("Authenticate: stored access token")
                emitter.onNext(AuthenticateProgress(false, AccessToken(storedToken,
                        dataCrypt.getString("access_token_type"), dataCrypt.getString("access_token_sub"))))
                emitter.onComplete()
                return
            }
            // One id per attempt, shared by the Smapi log event and the certificate-hash check.
            val transactionId = UUID.randomUUID().toString()
            val details = mapOf("className" to "AuthenticateObservable", "methodName" to "authenticate()")
            if (!Device.checkNetworkConnection(context)) {
                Smapi(printer, context).logNoNetworkConnectionInit(context, transactionId, details)
                throw NoNetworkConnectionException("IDTM authenticate: Internet connection issue: No network found")
            }
            val environment = Environment(Device(context), environmentType)
            val networkModule = NetworkModule()
            // Runs before any token call, on its own Retrofit instance.
            CheckCertificateHashes(context, dataCrypt, networkModule.provideIdtmApi(networkModule.provideRetrofit(context, environment)!!),
                    printer, transactionId).checkForCertificateHashes(clientId, details)
            // built after the check, so that hashes it stored pin the calls below
            val idtmApi = networkModule.provideIdtmApi(networkModule.provideRetrofit(context, environment)!!)
            // Written by initialization. It goes into both the refresh body and the code exchange
            // body.
            val sdkId = dataCrypt.getString("sdk_id")
            var answer: AccessTokenResponse? = null
            val refreshToken = dataCrypt.getString("refresh_token")
            // Without a stored refresh token the flow goes straight to the sign-in branch.
            if (refreshToken.isNotEmpty()) {
                try {
                    answer = Response.retrieve(AccessTokenResponse::class.java,
                            idtmApi.refreshAccessToken(RefreshAccessTokenBody(sdkId, refreshToken)))
                } catch (e: UnauthorizedException) {
                    printer.w("Authenticate: refresh token refused: ${e.message}")
                }
            }
            // The answer is also null when the refresh succeeds with an empty body.
            if (answer == null) {
                if (!allowIdGateway) throw IdGatewayRequiredException("IDTM authenticate: a sign-in on the ID Gateway is required")
                answer = signIn(emitter, environment, idtmApi, clientId, sdkId)
            }
            // store throws if the answer carries no access token, so nothing is emitted in that
            // case.
            emitter.onNext(AuthenticateProgress(false, store(answer)))
            emitter.onComplete()
        } finally {
            // Runs on every exit, including the early return for a stored token.
            semaphore.release()
        }
    }

    /** Shows the ID Gateway page and exchanges the code its redirect carries for a token. */
    private fun signIn(emitter: ObservableEmitter<AuthenticateProgress>, environment: Environment, idtmApi: IdtmApi,
                       clientId: String, sdkId: String): AccessTokenResponse? {
        // The same nonce goes into the authorize URL and into the code exchange.
        val nonce = UUID.randomUUID().toString()
        val redirectUri = dataCrypt.getString("id_gateway_redirect_url")
        // The acr values follow the network at this moment: the Wi-Fi list on Wi-Fi, otherwise the
        // mobile list. Initialization stored both joined by spaces.
        val acr = dataCrypt.getString(if (Device.isWifi(context)) "id_gateway_wifi_acr" else "id_gateway_mobile_acr")
        // baseUrl is concatenated directly, so it must end with a slash.
        val url = Uri.parse(environment.baseUrl + "idgateway/authorize").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("scope", dataCrypt.getString("id_gateway_scope"))
                .appendQueryParameter("acr_values", acr)
                .appendQueryParameter("login_hint", dataCrypt.getString("login_hint"))
                .appendQueryParameter("nonce", nonce)
                .build()
        // The page is marked shown before the blocking wait and hidden right after it, so the
        // observer sees one show and one hide.
        emitter.onNext(AuthenticateProgress(true, null))
        // Blocks until the page hands back its redirect, or Uri.EMPTY when it closes without one.
        val redirect = IdGatewayActivity.show(context, url.toString(), redirectUri)
        emitter.onNext(AuthenticateProgress(false, null))
        // A closed page or a redirect without a code ends the flow here, and any error parameter
        // is added to the message.
        val code = redirect.getQueryParameter("code")
                ?: throw UserCanceledException("IDTM authenticate: ID Gateway closed without sign-in (${redirect.getQueryParameter("error")})")
        return Response.retrieve(AccessTokenResponse::class.java,
                idtmApi.getAccessToken(GetAccessTokenBody(sdkId, nonce, code, redirectUri)))
    }

    /**
     * Overwrites the stored token fields with the new answer.
     */
    private fun store(answer: AccessTokenResponse?): AccessToken {
        val token = answer?.oauthToken
        // Also covers a null answer or an answer without oauthToken.
        if (token?.accessToken.isNullOrEmpty()) throw IdtmServerException("IDTM authenticate: no access token in the answer")
        val now = System.currentTimeMillis()
        dataCrypt.set("access_token", token!!.accessToken)
        dataCrypt.set("access_token_type", token.tokenType)
        dataCrypt.set("access_token_sub", token.sub)
        dataCrypt.set("access_token_acr", token.acr)
        // For example, expiresIn 3600 at now = 1,000,000 stores 4,600,000.
        dataCrypt.set("access_token_expire_time_ms", (now + token.expiresIn * 1000L).toString())
        // An answer without a refresh token keeps the previously stored one.
        if (!token.refreshToken.isNullOrEmpty()) {
            dataCrypt.set("refresh_token", token.refreshToken)
            dataCrypt.set("refresh_token_generated_at", now.toString())
        }
        // A missing type or sub comes back as an empty string.
        return AccessToken(token.accessToken!!, token.tokenType ?: "", token.sub ?: "")
    }

    companion object {
        const val MAX_DAYS_FOR_HASH_CHECK: Int = 7
    }
}
