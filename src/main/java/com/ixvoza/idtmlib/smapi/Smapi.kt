package com.ixvoza.idtmlib.smapi

import android.content.Context
import com.ixvoza.idtmlib.utils.Printer

/**
 * The library's monitoring events: each is written through the Printer (logcat and the log file)
 * with its transaction id and details.
 */
class Smapi(private val printer: Printer, private val context: Context?) {

    fun logNoNetworkConnectionInit(context: Context?, transactionId: String, details: Map<String, String>) {
        log("NoNetworkConnection", transactionId, details)
    }

    fun logExceptionWhileFetchingNewHashes(context: Context, transactionId: String, exception: String, details: Map<String, String>) {
        log("ExceptionWhileFetchingNewHashes$exception", transactionId, details)
    }

    private fun log(event: String, transactionId: String, details: Map<String, String>) {
        printer.w("SMAPI event $event transactionId=$transactionId details=$details")
    }
}
