/*
 * Tracks whether a network is available and stamps events with the current network type and band.
 * Construction registers a default network callback on an IO coroutine, and the callback writes
 * true or false into the caller's MutableStateFlow, so collectors of that flow follow connectivity
 * changes. addNetworkType reads the active network info directly at call time and never consults
 * the flow.
 */
package com.ixvoza.lib.seclibng.managers

import android.net.ConnectivityManager
import android.net.Network
import com.ixvoza.lib.seclibng.enums.NetworkType
import com.ixvoza.lib.seclibng.models.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

internal class InternetCheckerManager(
    private val manager: ConnectivityManager,
    private val networkFlow: MutableStateFlow<Boolean>
) {

    /**
     * Only changes what is already in the flow; nothing here sets a starting value, so the flow
     * keeps the caller's initial value until the first callback.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            networkFlow.value = true
        }

        override fun onLost(network: Network) {
            networkFlow.value = false
        }
    }

    init {
        startNetworkCallback()
    }

    fun startNetworkCallback() {
        CoroutineScope(Dispatchers.IO).launch {
            // It's possible that the application lacks the necessary network permissions, resulting in a security exception being thrown when attempting to register for network callbacks
            runCatching {
                manager.registerDefaultNetworkCallback(networkCallback)
            }
        }
    }

    private fun isDeviceOnline(): Boolean = try {
        manager.activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        false
    }

    fun addNetworkType(event: Event) {
        // Any failure while reading the network state is reported as offline
        try {
            // An empty subtype name is read as WIFI with band "NA", and a non-empty one as MOBILE
            // with that name as the band; for example, "LTE" gives MOBILE and netBand "LTE".
            manager.activeNetworkInfo?.let { activeNetwork ->
                activeNetwork.subtypeName.let {
                    if (it.isEmpty()) {
                        event.networkType = NetworkType.WIFI
                        event.netBand = "NA"
                    } else {
                        event.networkType = NetworkType.MOBILE
                        event.netBand = it
                    }
                }
            } ?: run {
                event.networkType = NetworkType.OFFLINE
                event.netBand = "NA"
            }
        } catch (e: Exception) {
            event.networkType = NetworkType.OFFLINE
            event.netBand = "NA"
        }
    }
}
