/*
 * Gives aspect subclasses shared access to ComponentsProvider: the SMAPI and network-monitoring
 * flags, logging, sending events wrapped as ChannelEvent variants, and a filter for images and
 * other static assets. With no provider, every helper does nothing or returns false or null.
 */
package com.ixvoza.lib.seclibng.aspects

import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import com.ixvoza.lib.seclibng.utils.ChannelEvent

/**
 * AspectJ abstract class providing some basic functionality.
 */
abstract class BaseAspect {

    /**
     * Read once at construction; if the library isn't set up yet, it stays null for this instance.
     */
    private val provider: ComponentsProvider? = ComponentsProvider.getInstance()

    protected val smapiStatus get() = provider?.getSMAPIStatus() ?: false

    protected val networkStatus get() = provider?.getNetworkMonitoredStatus() ?: false

    protected fun logVerbose(tag: String, message: String) {
        provider?.logVerbose(tag, message)
    }

    protected fun logException(tag: String, message: String) {
        provider?.logException(tag, message)
    }

    protected fun sendEvent(event: Event) = provider?.sendEvent(ChannelEvent.BaseEvent(event))

    protected fun sendNetworkEvent(event: NetworkEventDescription) =
        provider?.sendEvent(ChannelEvent.NetworkEvent(event))

    /**
     * E.g. contentType null with url "a/b.png" gives true; checks are case-sensitive, so "a.PNG"
     * or "a.png?x=1" gives false.
     */
    protected fun isDownloadingAnImage(contentType: String?, url: String): Boolean {
        // matches image content types and common image, script and style file extensions
        return ((!contentType.isNullOrEmpty() && contentType.startsWith("image")) || url.endsWith(
            ".jpg"
        ) || url.endsWith(".png") || url.endsWith(".js") || url.endsWith(".css") || url.endsWith(
            ".jpeg"
        ) || url.endsWith(".gif"))
    }
}
