/*
 * Builds the ApiServices client: one OkHttp interceptor tags and logs every request, and Moshi
 * converts bodies both ways.
 */
package com.ixvoza.lib.seclibng.network

import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.utils.moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitBuilder {
    private const val TAG = "SecLibApi"

    /** Every request names the app as its trace source; calls are logged verbosely. */
    fun apiService(baseUrl: String, packageName: String, logger: Logger): ApiServices {
        // header replaces any value already set under that name; the log line shows the final
        // method and URL before the request is sent.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("x-vf-trace-source", packageName).build()
            logger.logVerbose(TAG, "${request.method} ${request.url}")
            chain.proceed(request)
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi())).build()
            .create(ApiServices::class.java)
    }
}
