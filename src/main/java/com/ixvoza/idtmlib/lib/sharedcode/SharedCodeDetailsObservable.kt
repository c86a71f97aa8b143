/*
 * Fetches the details of a shared code over the network and delivers them as an RxJava stream. The
 * constructor reads the stored environment name and builds the API client and helpers from it.
 * getSharedCodeDetails then subscribes an observer to a shared observable, whose subscribe
 * callback starts the request on an io thread and delivers results on the main thread. A non-200
 * reply still arrives through onNext, parsed from the error body. Parsing exceptions, transport
 * failures and a missing connection arrive through onError.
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
import com.ixvoza.idtmlib.lib.sharedcode.model.SharedCodeDetails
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
 * Construction reads encrypted storage and passes the declared AesException on to the caller; a
 * null stored environment name or a null environment lookup fails here with a
 * NullPointerException.
 */
class SharedCodeDetailsObservable @Throws(AesException::class)
constructor(context: Context, private val accessToken: String, private val sharedCode: String, private val receiverAppId: String) : ObservableOnSubscribe<SharedCodeDetails> {
    private var preferences: Preferences? = null

    lateinit var sharedCodeObj: SharedCode
    /**
     * Latest parsed result, written by the Retrofit callback just before it is emitted.
     */
    lateinit var sharedCodeDetails: SharedCodeDetails

    /**
     * replay(1).refCount() lets overlapping subscribers share one request and replays the last
     * value to late subscribers; once every subscriber has left, the next subscription starts a
     * new request.
     */
    private val observable: Observable<SharedCodeDetails>
    private var dataCrypt: DataCrypt? = null
    private var environment: Environment? = null
    var printer: Printer? = null
    var idtmApi: IdtmApi? = null
    private var smapi: Smapi? = null
    private var gson: Gson? = null
    private var context: Context? = null

    init {
        // Building the observable first is harmless: subscribe() below runs only when an observer
        // subscribes, which happens after init has set every field.
        this.observable = Observable.create(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()

        this.context = context
        this.printer = Printer.getInstance(context)
        val device = Device(context = this.context!!)
        this.dataCrypt = DataCrypt(this.context!!)
        val environmentName = this.dataCrypt!!.getString("environment")
        val environmentType = EnvironmentType.environmentName(environmentName!!)
        this.environment = Environment(device, environmentType!!)
        val networkModule = NetworkModule()
        this.idtmApi = networkModule.provideIdtmApi(networkModule.provideRetrofit(context, this.environment!!)!!)
        this.preferences = Preferences(AppModule(this.context!!).provideSharedPreferences()!!)
        this.gson = Gson()
        this.smapi = Smapi(printer!!, this.context)

    }

    /**
     * Each call adds an observer to the same shared observable, so concurrent calls share one
     * network request.
     */
    fun getSharedCodeDetails(observer: Observer<SharedCodeDetails>) {
        this.observable.subscribe(observer)
    }

    @Throws(NoNetworkConnectionException::class)
    override fun subscribe(emitter: ObservableEmitter<SharedCodeDetails>) {
        val transactionId = UUID.randomUUID().toString()
        val eventDetails = HashMap<String, String>()
        eventDetails["className"] = "SharedCodeObservable"
        eventDetails["methodName"] = "subscribe()"
        if (Device.checkNetworkConnection(this.context!!)) {
            // online flow
            val accessTokenString = "Bearer $accessToken"
            val getSharedCodeDetails = this.idtmApi!!.getSharedCodeDetails(accessTokenString, sharedCode,receiverAppId)
            getSharedCodeDetails?.enqueue(object : Callback<SharedCodeDetails> {
                override fun onResponse(call: Call<SharedCodeDetails>, response: Response<SharedCodeDetails>) {

                    this@SharedCodeDetailsObservable.printer!!.d("************** GET sharedCodeDetails API Call ***************** ")
                    try {
                    // Only exactly 200 counts as success; any other status, including other 2xx
                    // codes, takes the error-body path.
                    if (response.code() != 200) {
                        this@SharedCodeDetailsObservable.printer!!.d("sharedCodeDetails api failed : " + response.code() + " " + response.message())

                        // The error body is parsed into the same model, so a server error becomes
                        // an ordinary onNext value and not onError.
                        val responsekt = Utils.printResult(this@SharedCodeDetailsObservable.printer!!, response.errorBody())!!
                        this@SharedCodeDetailsObservable.sharedCodeDetails = this@SharedCodeDetailsObservable.gson!!.fromJson(responsekt, SharedCodeDetails::class.java)
                        this@SharedCodeDetailsObservable.sharedCodeDetails.setResponseCodeAndMessage(response)

                    } else {
                        // The body is turned back into JSON for logging, then parsed again, so the
                        // stored object is a new instance built by Gson.
                        val responsekt = this@SharedCodeDetailsObservable.gson!!.toJson(response.body())
                        this@SharedCodeDetailsObservable.printer!!.d("sharedCodeDetails response: $responsekt")
                        this@SharedCodeDetailsObservable.sharedCodeDetails = this@SharedCodeDetailsObservable.gson!!.fromJson(responsekt, SharedCodeDetails::class.java)
                        this@SharedCodeDetailsObservable.sharedCodeDetails.setResponseCodeAndMessage(response)


                    }
                    } catch (e: Exception) {
                        // An exception in either branch ends the stream with onError; returning
                        // here stops onNext from following it.
                        emitter.onError(e)
                        return
                    }

                    // Reached for both success and non-200 replies; each stream carries one value
                    // and then completes.
                    emitter.onNext(this@SharedCodeDetailsObservable.sharedCodeDetails)
                    emitter.onComplete()
                }


                override fun onFailure(call: Call<SharedCodeDetails>, t: Throwable) {
                    this@SharedCodeDetailsObservable.printer!!.e("sharedCodeDetails Failure")
                    this@SharedCodeDetailsObservable.printer!!.e("sharedCodeDetails failure call:--->$call")
                    // Transport failures, where no HTTP response arrived, end the stream with
                    // onError.
                    emitter.onError(t)
                }
            })
        } else {
            this.printer!!.e("Error : No connection found")
            // The offline case is logged through Smapi before the exception is thrown.
            eventDetails["exceptionThrown"] = "NoNetworkConnectionException"
            smapi!!.logNoNetworkConnectionInit(this.context, transactionId, eventDetails)
            throw NoNetworkConnectionException("IDTM sharedCode: Internet connection issue: No network found")
        }
    }
}
