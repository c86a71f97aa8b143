/*
 * Requests a shared code from the IDTM API using an access token and grant id, and delivers the
 * result to an RxJava observer as one SharedCode. The init block reads the stored environment,
 * builds the Retrofit API for it, and wraps this object in a cached observable. Calling
 * generateSharedCode subscribes an observer, which runs subscribe on an io thread. That method
 * checks the network and enqueues the call, and its callback turns the reply into a SharedCode. On
 * success the code is saved encrypted before it is emitted and the stream completes.
 */
package com.ixvoza.idtmlib.lib.sharedcode

import android.content.Context

import com.google.gson.Gson
import com.ixvoza.idtmlib.exceptions.NoNetworkConnectionException
import com.ixvoza.idtmlib.lib.module.AppModule
import com.ixvoza.idtmlib.lib.module.NetworkModule
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.IdtmApi
import com.ixvoza.idtmlib.lib.sharedcode.model.SharedCode
import com.ixvoza.idtmlib.smapi.Smapi
import com.ixvoza.idtmlib.storage.DataCrypt
import com.ixvoza.idtmlib.storage.basic.AesException
import com.ixvoza.idtmlib.storage.basic.Preferences
import com.ixvoza.idtmlib.utils.Device
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.idtmlib.utils.Printer
import com.ixvoza.idtmlib.utils.Utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.UUID

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own ObservableOnSubscribe: init passes this to Observable.create, so each upstream
 * connection runs subscribe below.
 */
class SharedCodeObservable @Throws(AesException::class) constructor(
    context: Context,
    private val accessToken: String,
    private val grantId: String
) : ObservableOnSubscribe<SharedCode> {
    private val context: Context
    private val observable: Observable<SharedCode>
    /**
     * Holds the last parsed reply; reading it before any response has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSharedCode: SharedCode
    private val printer: Printer?
    private val idtmApi: IdtmApi?
    private val preferences: Preferences
    private val gson: Gson
    private val smapi: Smapi
    private val environment: Environment
    private val device: Device
    private val dataCrypt: DataCrypt

    /**
     * The request starts only here, when the observer subscribes; results are delivered on the
     * Android main thread.
     */
    fun generateSharedCode(observer: Observer<SharedCode>) {
        observable.subscribe(observer)
    }

    @Throws(NoNetworkConnectionException::class)
    override fun subscribe(emitter: ObservableEmitter<SharedCode>) {
        // The session id and the map are used only by the no-network log path.
        val sessionId = UUID.randomUUID().toString()
        val sharedCodeSubscribe: HashMap<String, String> = HashMap()
        sharedCodeSubscribe["className"] = "SharedCodeObservable"
        sharedCodeSubscribe["methodName"] = "subscribe()"
        if (Device.checkNetworkConnection(this.context)) {
            // For example, token "abc" becomes the header "Bearer abc"; the raw token is also
            // passed as its own argument.
            val accessTokenHeaderString = "Bearer $accessToken"
            // If this returns null, the safe call skips enqueue and no callback runs.
            val sharedCode = this.idtmApi!!.generateSharedCode(accessTokenHeaderString, accessToken, grantId)

            sharedCode?.enqueue(object : Callback<SharedCode> {
                // Only transport-level failures arrive here, and the throwable is forwarded
                // unchanged.
                override fun onFailure(call: Call<SharedCode>, t: Throwable) {
                    printer!!.e("sharedCode Failure")
                    printer.e("sharedCode failure call:--->$call")
                    emitter.onError(t)
                }

                override fun onResponse(call: Call<SharedCode>, response: Response<SharedCode>) {
                    printer!!.d("************** POST sharedCode API Call ***************** ")

                    val jsonResponse: String?
                    // Any non-200 reply is parsed from the error body into SharedCode and is still
                    // emitted through onNext. Transport failures and unparseable error bodies reach
                    // onError.
                    if (response.code() != 200) {
                        printer.d(
                            "sharedCode api failed : ${response.code()} ${response.message()}"
                        )

                        val errorBody = response.errorBody()

                        // This assumes printResult returns the body text. A missing or empty body
                        // is reported through onError.
                        jsonResponse = Utils.printResult(printer, errorBody)
                        // Gson returns null for null or empty input, which the check below turns
                        // into onError.
                        val errorCode: SharedCode? = gson.fromJson(jsonResponse, SharedCode::class.java)
                        if (errorCode == null) {
                            emitter.onError(IllegalStateException("sharedCode api failed: ${response.code()}"))
                            return
                        }
                        mSharedCode = errorCode
                        mSharedCode!!.setResponseCodeAndMessage(response)
                    } else {
                        // The body is serialized back to JSON and parsed again, giving a new
                        // SharedCode instance.
                        jsonResponse = gson.toJson(response.body())
                        printer.d("sharedCode response received: ${response.code()}")
                        val sharedCodeResponse = gson.fromJson(jsonResponse, SharedCode::class.java)
                        mSharedCode = sharedCodeResponse
                        // Saving shared_code.
                        try {
                            // Stored under "shared_code_token"; an AesException only prints a
                            // stack trace, and the code is still emitted.
                            dataCrypt.set(
                                "shared_code_token",
                                mSharedCode!!.sharedCode
                            )
                        } catch (exception: AesException) {
                            exception.printStackTrace()
                        }

                        mSharedCode!!.setResponseCodeAndMessage(response)
                    }
                    // A single onNext followed by onComplete, so each request yields exactly one
                    // value.
                    emitter.onNext(mSharedCode)
                    emitter.onComplete()
                }
            })


        } else {
            val error = "Error : No connection found"
            printer!!.e(error)
            sharedCodeSubscribe["exceptionThrown"] = "NoNetworkConnectionException"
            // Logs the class, method and exception names with the session id before the throw.
            smapi.logNoNetworkConnectionInit(context, sessionId, sharedCodeSubscribe)
            // Observable.create catches exceptions thrown from subscribe and passes them to the
            // observer's onError.
            throw NoNetworkConnectionException("IDTM sharedCode: Internet connection issue: No network found")
        }
    }

    init {
        // Created before the other fields are set, but subscribe runs only after an observer
        // arrives. replay(1).refCount() lets concurrent observers share one upstream request and
        // its last value.
        this.observable = Observable.create(this).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).replay(1).refCount()
        this.context = context
        this.printer = Printer.getInstance(context)
        this.device = Device(context)
        this.dataCrypt = DataCrypt(context)
        // Requires an environment name stored beforehand; if it is missing or unrecognized, the !!
        // checks make the constructor throw.
        val env = dataCrypt.getString("environment")
        val environmentType = EnvironmentType.environmentName(env!!)
        this.environment = Environment(device, environmentType!!)

        val networkModule = NetworkModule()
        // Retrofit is configured for the resolved environment, so the API host follows the stored
        // setting.
        val retrofit = networkModule.provideRetrofit(context, this.environment)
        this.idtmApi = networkModule.provideIdtmApi(retrofit!!)
        val appModule = AppModule(context)
        val prefs = appModule.provideSharedPreferences()
        this.preferences = Preferences(prefs!!)
        this.gson = Gson()
        this.smapi = Smapi(printer!!, this.context)
    }
}
