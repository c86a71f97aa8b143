/*
 * Records one network event for each finished Volley request. The first RequestQueue.add on a
 * queue registers a REQUEST_FINISHED listener. Meanwhile, advice on parseNetworkResponse stores
 * the NetworkResponse under its request, and advice on onErrorResponse stores the VolleyError
 * under the error listener. When a request that is not an image finishes, logEvent takes both
 * results out, builds a NetworkEventDescription with method, URL, trace id, timing and status or
 * error, and hands it to sendNetworkEvent. The shared maps have weak keys, so entries for requests
 * or listeners that are no longer referenced can vanish without being read.
 */
package com.ixvoza.lib.seclibng.aspects.network

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.ixvoza.lib.seclibng.aspects.BaseAspect
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import java.net.URL
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Pointcut

/**
 * Aspect class for Volley Request Handler
 * - Lifecycle tap to the Volley Request Calls
 */
@Aspect
class VolleyAspect : BaseAspect() {


    /**
     * Requests run on several dispatcher threads, so each result is kept apart: a success under its
     * request, an error under the request's error listener. logEvent removes both for its request.
     */
    private val networkResponses: MutableMap<Any?, NetworkResponse> =
        Collections.synchronizedMap(WeakHashMap<Any?, NetworkResponse>())
    /**
     * Keyed by the listener object that onErrorResponse runs on, which logEvent finds again
     * through request.errorListener.
     */
    private val volleyErrors: MutableMap<Any?, VolleyError> =
        Collections.synchronizedMap(WeakHashMap<Any?, VolleyError>())

    /**
     * Queues that already carry the finish listener.
     */
    private val listenedQueues: MutableSet<RequestQueue> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<RequestQueue, Boolean>()))

    /**
     * Add a request finished listener to the request queue to track the timeline.
     *
     * @param joinPoint JoinPoint
     */
    @Before("volleyRequestQueue(*)")
    fun afterVolleyRequestQueue(joinPoint: JoinPoint) {
        try {
            // The flags are checked only when a queue is first seen, so a listener that is already
            // registered keeps sending events after either flag is turned off, though those events
            // then carry no stored response or error.
            if (!smapiStatus || !networkStatus) {
                return
            }
            if (joinPoint.target is RequestQueue) {
                val requestQueue = joinPoint.target as RequestQueue
                // The listener is registered only on the first add to each queue.
                if (!listenedQueues.add(requestQueue)) {
                    return
                }
                // Once registered, the listener sees every request on the queue, including ones
                // added later from SDK code, because the pointcut filter applies only to the add
                // call that registers it.
                requestQueue.addRequestEventListener { request, event ->

                    when (event) {
                        RequestQueue.RequestEvent.REQUEST_FINISHED -> {

                            val isDownloadingAnImage =
                                request?.let { isDownloadingAnImage(it.bodyContentType, request.url) }

                            // isDownloadingAnImage is null when request is null, so only a
                            // definite false leads to logging.
                            if (isDownloadingAnImage == false) {
                                request.let {
                                    logEvent(it)
                                }
                            }

                        }
                        else -> {
                            return@addRequestEventListener
                        }
                    }

                }
            }
        } catch (e: Exception) {
            logException(LOG_TAG, "Exception in afterVolleyRequestQueue: ${e.message}")
        }
    }

    /**
     * Any exception, including one thrown while reading request.headers, drops the event without a
     * log.
     */
    private fun logEvent(request: Request<*>) {
        var url: URL? = null
        try {
            url = URL(request.url)
        } catch (_: Exception) {
        }

        try {
            val timestamp = Date().toString()
            val traceId = request.headers.traceId()
            val httpMethod = getRequestMethod(request.method)
            val requestUrl = request.url
            val event =
                NetworkEventDescription(timestamp, traceId, httpMethod, requestUrl)
            url?.let { event!!.protocol = it.protocol }
            var responseCode = 0
            var tookMs = 0L
            // An error comes after the parse of the same request, so it overrides that response.
            val volleyError = request.errorListener?.let { volleyErrors.remove(it) }
            // Example: a request stored a parsed response and then got a ParseError. The response
            // is still removed from the map but ignored, and the event is built from the error
            // alone.
            val networkResponse = networkResponses.remove(request)?.takeIf { volleyError == null }
            // For a 200 that took 120 ms, the event gets responseCode 200, tookMs 120 and message
            // OK. For a 304 the message is null.
            if (networkResponse != null) {
                tookMs = networkResponse!!.networkTimeMs
                responseCode = networkResponse!!.statusCode
                val status = getStatusMessage(responseCode)
                event?.tookMs = tookMs
                event?.responseCode = responseCode
                event?.responseMessage = status
            } else if (volleyError != null) {
                val error = getVolleyError(volleyError!!)
                if (volleyError?.networkResponse != null) {
                    tookMs = volleyError!!.networkResponse?.networkTimeMs ?: 0L
                    responseCode = volleyError!!.networkResponse?.statusCode ?: 0
                    event?.tookMs = tookMs
                    event?.responseCode = responseCode
                }
                event?.error = error
            }
            sendNetworkEvent(event)
        } catch (_: Exception) {
        }
    }

    /**
     * Subclasses take their parent's branch, so NoConnectionError is reported as NetworkError. A
     * plain VolleyError returns null.
     */
    private fun getVolleyError(volleyError: VolleyError): String? {
        var error: String? = null
        when (volleyError) {
            is TimeoutError -> {
                error = "TimeoutError:Time out error"
            }
            is AuthFailureError -> {
                error = "AuthFailureError:Server couldn't find the authenticated request."
            }
            is ServerError -> {
                error = "ServerError:Server is not responding.."
            }
            is NetworkError -> {
                error = "NetworkError:Device is not connected to internet."
            }
            is ParseError -> {
                error = "ParseError:Parse Error"
            }
        }
        return error
    }

    /*
     * NetworkResponse is only for success responses. The VolleyError is used for handling the errors related to the HTTP error codes.
     */
    @Before("execution(* parseNetworkResponse(..)) ")
    fun logParseNetworkResponse(joinPoint: JoinPoint) {
        if (networkStatus && smapiStatus) {
            try {
                logVerbose(LOG_TAG, "parseNetworkResponse:")
                val args = joinPoint.args
                networkResponses.remove(joinPoint.target)
                if (args != null && args.isNotEmpty() && args[0] is NetworkResponse) {
                    networkResponses[joinPoint.target] = args[0] as NetworkResponse
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /*
     * NetworkResponse is only for success responses. The VolleyError is used for handling the errors related to the HTTP error codes.
     */
    @Before("execution(* onErrorResponse(..)) ")
    fun logOnErrorResponse(joinPoint: JoinPoint) {
        if (networkStatus && smapiStatus) {
            try {
                logException(LOG_TAG, "onErrorResponse:")
                val args = joinPoint.args
                volleyErrors.remove(joinPoint.target)
                if (args != null && args.isNotEmpty() && args[0] is VolleyError) {
                    volleyErrors[joinPoint.target] = args[0] as VolleyError
                }
            } catch (e: Exception) {
                logException(LOG_TAG, "Exception in onErrorResponse: ${e.message}")
            }
        }
    }

    /**
     * Excludes every caller under com.ixvoza.lib, which is wider than sdkPackages in
     * Okhttp3Aspect.
     */
    @Pointcut("(call(* com.android.volley.RequestQueue.add(..)) && !within(com.ixvoza.lib..*))")
    fun volleyRequestQueue(joinPoint: JoinPoint?) {
    }

    /**
     * Any value that is not one of the listed Request.Method constants, such as
     * DEPRECATED_GET_OR_POST, gives NA.
     */
    private fun getRequestMethod(method: Int): String {
        when (method) {
            Request.Method.GET -> {
                return "GET"
            }
            Request.Method.DELETE -> {
                return "DELETE"
            }
            Request.Method.POST -> {
                return "POST"
            }
            Request.Method.PUT -> {
                return "PUT"
            }
            Request.Method.HEAD -> {
                return "HEAD"
            }
            Request.Method.OPTIONS -> {
                return "OPTIONS"
            }
            Request.Method.TRACE -> {
                return "TRACE"
            }
            Request.Method.PATCH -> {
                return "PATCH"
            }
        }
        return "NA"
    }

    /**
     * Only 2xx codes have names. A code such as 404 or 500 returns null.
     */
    private fun getStatusMessage(statusCode: Int): String? {
        var status: String? = null
        when (statusCode) {
            200 -> {
                status = "OK"
                return status
            }
            201 -> {
                status = "Created"
                return status
            }
            202 -> {
                status = "Accepted"
                return status
            }
            203 -> {
                status = "Non-Authoritative Information"
                return status
            }
            204 -> {
                status = "No Content"
                return status
            }
            205 -> {
                status = "Reset Content"
                return status
            }
            206 -> {
                status = "Partial Content"
                return status
            }
            207 -> {
                status = "Multi-Status"
                return status
            }
            208 -> {
                status = "Already Reported"
                return status
            }
            226 -> {
                status = "IM Used"
                return status
            }
        }
        return status
    }

    companion object {
        private const val LOG_TAG = "VolleyAspect"
    }


}


/**
 * With no ComponentsProvider instance, the key NA is looked up. A missing header, or one whose key
 * differs in case, gives NA because a plain Map get is used.
 */
private fun Map<String, String>.traceId(): String {
    val traceIdKey = ComponentsProvider.getInstance()?.getTraceIdKey() ?: "NA"
    return get(traceIdKey) ?: "NA"
}
