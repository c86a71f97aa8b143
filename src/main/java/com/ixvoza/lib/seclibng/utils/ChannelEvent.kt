package com.ixvoza.lib.seclibng.utils

import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.NetworkEventDescription

/** What the loggers, aspects and interceptors hand to the core through ComponentsProvider.sendEvent. */
sealed class ChannelEvent {
    class BaseEvent(val event: Event, val isCustom: Boolean = false) : ChannelEvent()

    class NetworkEvent(val eventDescription: NetworkEventDescription, val isCustom: Boolean = false) : ChannelEvent()
}
