/*
 * Records calls made through the older com.squareup.okhttp client, following the same flow as the
 * OkHttp 3 interceptor. Each call that isDownloadingAnImage does not match gets a
 * NetworkEventDescription built from the request. The event is filled from the response or from
 * the thrown exception and logged in the finally block. Timing comes from the OkHttp-Sent-Millis
 * and OkHttp-Received-Millis response headers when both are present; otherwise it falls back to
 * the time measured around proceed.
 */
package com.ixvoza.lib.seclibng.aspects.network.intercetpors

import android.os.SystemClock
import com.squareup.okhttp.Headers
import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.Response
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import java.util.Date

internal class OkHTTPInterceptor : BaseInterceptor(), com.squareup.okhttp.Interceptor {
    private val TAG: String = "OkHTTPInterceptor"

    override fun getTAG(): String {
        return TAG
    }

    override fun intercept(chain: Interceptor.Chain): com.squareup.okhttp.Response {
        if (!isDownloadingAnImage(chain.request().header("Content-Type"),chain.request().urlString()))
        {
            var response: Response
            val request = chain.request()
            val networkEvent = NetworkEventDescription(
                Date().toString(),
                traceId(request.headers()),
                request.method(),
                request.url().toString()
            )
            val committedAt = SystemClock.elapsedRealtime()
            try {
                response = chain.proceed(request)
                // Measured right after proceed so it can stand in when the header timestamps are
                // absent or cannot be parsed.
                val repsonseTime = SystemClock.elapsedRealtime() - committedAt
                try {
                    // Prefer the timestamps OkHttp writes into the response headers
                    networkEvent.tookMs =
                        if (response.headers() != null && response.headers()
                                .toMultimap()
                                .containsKey("OkHttp-Sent-Millis") && response.headers().toMultimap()
                                .containsKey("OkHttp-Received-Millis")
                        ) {
                            response.headers().get("OkHttp-Received-Millis")
                                .toLong() - response.headers().get(
                                "OkHttp-Sent-Millis"
                            ).toLong()
                        } else {
                            repsonseTime
                        }
                } catch (e: Exception) {
                    ComponentsProvider.getInstance()?.logException(getTAG(),"Exception in header response:"+e)
                    networkEvent.tookMs = repsonseTime
                }
                networkEvent.protocol = response.protocol().toString()
                networkEvent.responseCode = response.code()
                networkEvent.responseMessage = response.message()
                response.body()?.contentType()?.let {
                    networkEvent.responseContentType = it.toString()
                }
            } catch (e: Exception) {
                networkEvent.error = e.toString()
                networkEvent.tookMs = SystemClock.elapsedRealtime() - committedAt
                ComponentsProvider.getInstance()?.logException(getTAG(),e.toString())
                throw e
            }
            finally {
                logNetworkEvent(networkEvent)
            }
            return response

        }
        else{return chain.proceed(chain.request())}
    }

    private fun traceId(headers: Headers): String {
        // Looks up the header named by the provider's trace id key, falling back to "NA" both for
        // the key and for a missing value.
        return headers[ComponentsProvider.getInstance()?.getTraceIdKey() ?: "NA"] ?: "NA"
    }
}
