/*
 * Records each OkHttp 3 call that isDownloadingAnImage does not match as a
 * NetworkEventDescription. intercept builds the event from the request and proceeds down the
 * chain. It then fills timing, protocol, code, message and content type from the response, or the
 * error from a thrown exception. In both cases the finally block hands the event to
 * logNetworkEvent, while matched calls pass straight through without an event.
 */
package com.ixvoza.lib.seclibng.aspects.network.intercetpors

import android.os.SystemClock
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Date

internal class OkHTTP3Interceptor : BaseInterceptor(), Interceptor {

    private val TAG: String = "NetworkInterceptor"

    override fun getTAG(): String {
        return TAG
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isDownloadingAnImage(chain.request().header("Content-Type"),chain.request().url.toString()))
        {
            val request = chain.request()
            var response: Response
            val networkEvent = NetworkEventDescription(
                Date().toString(),
                traceId(request.headers),
                request.method,
                request.url.toString()
            )

            // Monotonic start time, used on failure and when the response lacks send and receive
            // timestamps.
            val committedAt = SystemClock.elapsedRealtime()
            try {
                response = chain.proceed(request)
                // OkHttp's own timestamps are preferred when both are non-zero; for example, sent
                // at 1000 and received at 1250 give 250 ms.
                networkEvent.tookMs =
                    if (response.receivedResponseAtMillis != 0L && response.sentRequestAtMillis != 0L) response.receivedResponseAtMillis - response.sentRequestAtMillis else SystemClock.elapsedRealtime() - committedAt
                response.body?.contentType()?.let {
                    networkEvent.responseContentType = it.toString()
                }

                networkEvent.protocol = response.protocol.toString()
                networkEvent.responseCode = response.code
                networkEvent.responseMessage = response.message
            } catch (e: Exception) {
                networkEvent.error = e.toString()
                networkEvent.tookMs = SystemClock.elapsedRealtime() - committedAt
                ComponentsProvider.getInstance()?.logException(getTAG(),e.toString())
                // Rethrown so the caller sees the original failure; the finally block still logs
                // the event with its error.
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
        // With no provider the header looked up is literally "NA", and a missing header also
        // yields "NA".
        return headers[ComponentsProvider.getInstance()?.getTraceIdKey() ?: "NA"] ?: "NA"
    }
}
