/*
 * Static helpers for the OS version and the network. The network helpers read the deprecated
 * activeNetworkInfo, so with no active network both return false.
 */
package com.ixvoza.idtmlib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

/**
 * The device the library runs on: its context, OS version and network state.
 */
class Device(val context: Context) {

    companion object {
        fun getOSVersion(): String = Build.VERSION.RELEASE

        @Suppress("DEPRECATION")
        fun checkNetworkConnection(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        @Suppress("DEPRECATION")
        fun isWifi(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only Wi-Fi counts here. Any other active network, Ethernet for example, selects the
            // mobile acr values during sign-in.
            return manager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
