/*
 * Builds the Retrofit AppNetworkInterface once, while this class is constructed, and exposes it
 * through the client field. The constructor blocks on initializeClient. That method first tries to
 * build an OkHttp client pinned to the base URL's host, using a pin from SSLPinGenerator. If any
 * step throws, it builds the same client without a pinner. Both paths share the timeouts, the
 * logging and the converters.
 */
package com.ixvoza.smartlife.vpartner.data.network

import android.util.Log
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.ixvoza.smartlife.vpartner.util.SSLPinGenerator
import com.ixvoza.smartlife.vpartner.util.VPartnerSettings
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class AppNetworkClient @Inject constructor(private val sslPinGenerator: SSLPinGenerator) {
    /**
     * Assigned in init before the constructor returns, because runBlocking waits for
     * initializeClient to finish.
     */
    lateinit var client: AppNetworkInterface
    init {
        // Blocks the constructing thread until the client is built, so injecting this class
        // carries that wait.
        runBlocking {
            client = initializeClient()
        }
    }
    private suspend fun initializeClient(): AppNetworkInterface {
        val baseUrl = VPartnerSettings.baseUrl
        try {
            val logging = HttpLoggingInterceptor()
            val hostname: String = baseUrl.removePrefix("https://").removeSuffix("/")
            val certificate : String= sslPinGenerator.validateCertificatePinning(baseUrl).toString()
            // CertificatePinner.Builder.add throws on a pin string it cannot parse, and that
            // exception, like any other in this block, sends control to the catch branch.
            val certificatePinner = CertificatePinner.Builder()
                .add(hostname, certificate)
                .build()
            val okHttpClient = OkHttpClient.Builder().apply {
                    certificatePinner(certificatePinner)
                    connectTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    // callTimeout caps the whole call, so connect plus read together cannot exceed
                    // 60 seconds.
                    callTimeout(60, TimeUnit.SECONDS)
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    // Keeps the Authorization header that getCustomerMsisdnAsync sends out of the
                    // logged headers, while bodies are still logged.
                    logging.redactHeader("Authorization")
                    addInterceptor(logging)
            }
            okHttpClient.build()

            // Converters are tried in the order they are added, so String results come from
            // Scalars and other types fall through to Moshi.
            val retrofit = Retrofit.Builder()
                .client(okHttpClient.build())
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())         // Converter for strings and primitives
                .addConverterFactory(MoshiConverterFactory.create().asLenient())   // Converter for lenient JSON data
                .addCallAdapterFactory(CoroutineCallAdapterFactory())          // Adapter for Deferred<>
                .build()

            return retrofit.create(AppNetworkInterface::class.java)
        } catch (e: Exception) {
            // Without a pin the client falls back to unpinned connections
            Log.e("AppNetworkClient","No internet connection found")
            // Same setup as the try branch, minus certificatePinner.
            val logging = HttpLoggingInterceptor()
            val okHttpClient = OkHttpClient.Builder()
                .apply {
                    connectTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    callTimeout(60, TimeUnit.SECONDS)
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    logging.redactHeader("Authorization")
                    addInterceptor(logging)
                }.build()
            val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())         // Converter for strings and primitives
                .addConverterFactory(MoshiConverterFactory.create().asLenient())   // Converter for lenient JSON data
                .addCallAdapterFactory(CoroutineCallAdapterFactory())          // Adapter for Deferred<>
                .build()
            return retrofit.create(AppNetworkInterface::class.java)
        }

    }

}
