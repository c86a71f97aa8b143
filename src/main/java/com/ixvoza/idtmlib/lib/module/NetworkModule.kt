/*
 * Each call creates a fresh OkHttpClient and Retrofit: the pins come from CertPinner and the base
 * URL from the Environment. provideIdtmApi turns the result into the IdtmApi proxy.
 */
package com.ixvoza.idtmlib.lib.module

import android.content.Context
import com.ixvoza.idtmlib.lib.network.Environment
import com.ixvoza.idtmlib.lib.network.IdtmApi
import com.ixvoza.idtmlib.lib.ui.webviewelements.CertPinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the client of the environment's identity server, pinned to the stored certificate hashes.
 */
class NetworkModule {

    fun provideRetrofit(context: Context, environment: Environment): Retrofit? {
        val client = OkHttpClient.Builder()
                .certificatePinner(CertPinner(context).provideCertificatePinner())
                .build()
        // Retrofit.Builder.baseUrl throws if the environment URL cannot be parsed, or if it has a
        // path that does not end in a slash.
        return Retrofit.Builder()
                .baseUrl(environment.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    /**
     * Takes a non-null Retrofit, so the nullable result of provideRetrofit has to be unwrapped
     * first.
     */
    fun provideIdtmApi(retrofit: Retrofit): IdtmApi = retrofit.create(IdtmApi::class.java)
}
