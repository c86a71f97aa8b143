/*
 * Shared base for the OkHttp interceptors. Subclasses supply a log tag and use
 * isDownloadingAnImage to decide whether a call is recorded. They hand each finished
 * NetworkEventDescription to logNetworkEvent, which logs it as JSON and forwards it as a channel
 * event.
 */
package com.ixvoza.lib.seclibng.aspects.network.intercetpors

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import com.ixvoza.lib.seclibng.utils.ChannelEvent
import com.ixvoza.lib.seclibng.utils.moshi

internal abstract class BaseInterceptor {

    abstract fun getTAG(): String

    @OptIn(ExperimentalStdlibApi::class)
    internal fun logNetworkEvent(eventDescription: NetworkEventDescription) {
        ComponentsProvider.getInstance()?.logVerbose(
            getTAG(),
            moshi().adapter<NetworkEventDescription>().toJson(eventDescription)
        )
        ComponentsProvider.getInstance()?.sendEvent(ChannelEvent.NetworkEvent(eventDescription))
    }

    protected fun isDownloadingAnImage(
        contentType: String?,
        url: String
    ): Boolean {
        // A trailing slash would hide the file extension
        val trimmedUrl = if (url.endsWith("/")) {
            url.substring(0, url.length - 1)
        } else {
            url
        }

        return if (contentType.isNullOrEmpty()==false && contentType!!.startsWith("image")) {
            true
        } else if (trimmedUrl.endsWith(".jpg") || trimmedUrl.endsWith(".png")
            || trimmedUrl.endsWith(".js") || trimmedUrl.endsWith(".css")
            || trimmedUrl.endsWith(".jpeg") || trimmedUrl.endsWith(".gif")
        ) {
            true
        }
        else false
    }
}
