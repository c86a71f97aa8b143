package com.ixvoza.lib.seclibng.aspects.network

import com.ixvoza.lib.seclibng.aspects.BaseAspect
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.Date
import org.aspectj.lang.JoinPoint

/**
 * Network events for java.net.URL connections. Without AspectJ weaving, the callers that were
 * woven in advance (SplashActivity) call it directly through aspectOf().
 */
class HttpUrlAspect : BaseAspect() {

    /** The target is the URL just opened: the request's clock starts. */
    fun afterOpenConnection(joinPoint: JoinPoint) {
        if (!networkStatus || !smapiStatus) return
        val url = joinPoint.target as? URL ?: return
        synchronized(startTimes) { startTimes[url.toString()] = System.currentTimeMillis() }
    }

    /** The target is the URLConnection whose response has arrived. */
    fun afterGetInputStream(joinPoint: JoinPoint) {
        if (!networkStatus || !smapiStatus) return
        val connection = joinPoint.target as? URLConnection ?: return
        try {
            val url = connection.url.toString()
            if (isDownloadingAnImage(connection.contentType, url)) {
                synchronized(startTimes) { startTimes.remove(url) }
                return
            }
            val event = description(connection)
            (connection as? HttpURLConnection)?.let {
                event.responseCode = it.responseCode
                event.responseMessage = it.responseMessage
            }
            event.responseContentType = connection.contentType
            sendNetworkEvent(event)
        } catch (e: Exception) {
            logException(LOG_TAG, "Exception in afterGetInputStream: $e")
        }
    }

    /** A request that threw: an event with the error. */
    fun logAfterThrowingAllMethods(joinPoint: JoinPoint, throwable: Throwable) {
        if (!networkStatus || !smapiStatus) return
        val connection = joinPoint.target as? URLConnection ?: return
        sendNetworkEvent(description(connection).apply { error = throwable.toString() })
    }

    private fun description(connection: URLConnection): NetworkEventDescription {
        val url = connection.url.toString()
        val start = synchronized(startTimes) { startTimes.remove(url) } ?: System.currentTimeMillis()
        return NetworkEventDescription(
            Date(start).toString(),
            runCatching { connection.getRequestProperty(ComponentsProvider.getInstance()?.getTraceIdKey()) }.getOrNull() ?: "NA",
            (connection as? HttpURLConnection)?.requestMethod ?: "GET",
            url,
        ).apply {
            protocol = connection.url.protocol
            tookMs = System.currentTimeMillis() - start
        }
    }

    companion object {
        private const val LOG_TAG = "HttpUrlAspect"

        /** Start time of each opened URL, until its response or error is logged. */
        private val startTimes = mutableMapOf<String, Long>()

        /** A new aspect each time, so it sees the library once it is set up. */
        @JvmStatic
        fun aspectOf(): HttpUrlAspect = HttpUrlAspect()
    }
}
