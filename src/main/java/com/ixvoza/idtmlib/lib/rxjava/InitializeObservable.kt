/*
 * Registers the SDK with the server of the stored environment, then saves the setup answer
 * together with the client's ID Gateway settings. The observer variant runs register on the io
 * scheduler and reports to the main thread, and the other runs it on the calling thread. register
 * checks the client id and the network before taking the shared semaphore. It then sends the setup
 * call, decodes the answer's data field as a SetupResponse, and validates it. init_complete is
 * removed first and set to true only as the last write, so an interrupted store leaves the SDK
 * marked uninitialized and authenticate refuses to run.
 */
package com.ixvoza.idtmlib.lib.rxjava

import android.content.Context
import com.google.gson.Gson
import com.ixvoza.idtmlib.exceptions.AuthClientIdEmptyException
import com.ixvoza.idtmlib.exceptions.IdtmInProgressException
import com.ixvoza.idtmlib.exceptions.IdtmServerException
import com.ixvoza.idtmlib.exceptions.NoNetworkConnectionException
import com.ixvoza.idtmlib.lib.module.AppModule
import com.ixvoza.idtmlib.lib.module.NetworkModule
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.Response
import com.ixvoza.idtmlib.lib.network.models.bodies.JwtBody
import com.ixvoza.idtmlib.lib.network.models.responses.JwtResponse
import com.ixvoza.idtmlib.lib.network.models.responses.SetupResponse
import com.ixvoza.idtmlib.observers.InitializeObserver
import com.ixvoza.idtmlib.smapi.Smapi
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.utils.Device
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.idtmlib.utils.InitConfig
import com.ixvoza.idtmlib.utils.Printer
import com.ixvoza.idtmlib.utils.Utils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Registers the SDK with the identity server of the stored environment and stores what it hands
 * out (sdk id, server key, certificate hashes) with the client's ID Gateway settings.
 */
class InitializeObservable(private val context: Context, private val initConfig: InitConfig) {
    private val printer: Printer = Printer.getInstance(context)!!
    private val dataCrypt = DataCrypt(context)
    private val gson = Gson()

    fun start(clientId: String?, redirectUrl: String?, mobileAcr: List<String>?, wifiAcr: List<String>?,
              scope: List<String>?, loginHint: String?, observer: InitializeObserver) {
        // Completion arrives as onComplete and any thrown exception as onError, both on the main
        // thread.
        Completable.fromAction { register(clientId, redirectUrl, mobileAcr, wifiAcr, scope, loginHint) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun start(clientId: String?, redirectUrl: String?, mobileAcr: List<String>?, wifiAcr: List<String>?,
              scope: List<String>?, loginHint: String?) {
        // Throws the library's exceptions straight to the caller.
        register(clientId, redirectUrl, mobileAcr, wifiAcr, scope, loginHint)
    }

    private fun register(clientId: String?, redirectUrl: String?, mobileAcr: List<String>?, wifiAcr: List<String>?,
                         scope: List<String>?, loginHint: String?) {
        if (clientId.isNullOrEmpty()) throw AuthClientIdEmptyException()
        // Checked before the semaphore, so a device without a network never holds it. Each failure
        // is logged with a fresh transaction id.
        if (!Device.checkNetworkConnection(context)) {
            val details = mapOf("className" to "InitializeObservable", "methodName" to "register()",
                    "exceptionThrown" to "NoNetworkConnectionException")
            Smapi(printer, context).logNoNetworkConnectionInit(context, UUID.randomUUID().toString(), details)
            throw NoNetworkConnectionException("IDTM initialize: Internet connection issue: No network found")
        }
        val semaphore = AppModule(context).provideIdtmSemaphore()
        if (!semaphore.tryAcquire()) throw IdtmInProgressException()
        try {
            val environment = Environment(Device(context), EnvironmentType.environmentName(dataCrypt.getString("environment")))
            val networkModule = NetworkModule()
            val idtmApi = networkModule.provideIdtmApi(networkModule.provideRetrofit(context, environment)!!)
            // The map is serialised to a JSON string and sent inside JwtBody. By default Gson
            // leaves a null redirectUrl out.
            val registration = mapOf("clientId" to clientId, "redirectUri" to redirectUrl,
                    "deviceOSVersion" to Device.getOSVersion())
            val answer = Response.retrieve(JwtResponse::class.java, idtmApi.setup(JwtBody(gson.toJson(registration))))
            // Gson returns null for a null data field, and the check below turns that into an
            // exception.
            val setup = gson.fromJson(answer?.data, SetupResponse::class.java)
            // The sdk id and a valid symmetric key are required, while certificates may be absent.
            if (setup == null || setup.sdkId.isNullOrEmpty() || setup.symmetricKey?.isValid != true) {
                throw IdtmServerException("IDTM initialize: incomplete setup answer")
            }
            printer.d("Initialize: SDK registered")
            // A null value removes the entry, so until the end of this store the SDK reads as not
            // initialized.
            dataCrypt.set("init_complete", null)
            dataCrypt.set("sdk_id", setup.sdkId)
            dataCrypt.set(DataCrypt.SERVER_SYMMETRIC_KEY, setup.symmetricKey!!.k)
            dataCrypt.set("client_id", clientId)
            dataCrypt.set("id_gateway_redirect_url", redirectUrl)
            // A list is joined with spaces, so ["a","b"] becomes "a b". A null list removes the
            // stored entry.
            dataCrypt.set("id_gateway_mobile_acr", mobileAcr?.joinToString(" "))
            dataCrypt.set("id_gateway_wifi_acr", wifiAcr?.joinToString(" "))
            dataCrypt.set("id_gateway_scope", scope?.joinToString(" "))
            dataCrypt.set("login_hint", loginHint)
            // Stores the certificate array as JSON, or removes the entry when the answer has none.
            dataCrypt.set("cert_pinning_hashes", setup.certificates?.let { gson.toJson(it) })
            dataCrypt.set("new_hashes_stored_date", Utils.getDayOfWeek(System.currentTimeMillis()))
            dataCrypt.saveBoolean("init_complete", true)
        } finally {
            // Released on success and on every exception after the acquire.
            semaphore.release()
        }
    }
}
