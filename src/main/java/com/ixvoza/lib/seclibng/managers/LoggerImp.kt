/*
 * Sends library log lines to android.util.Log; the verbose switch is fixed at construction, and
 * error lines are written whatever it is.
 */
package com.ixvoza.lib.seclibng.managers

import android.util.Log
import com.ixvoza.lib.seclibng.interfaces.Logger

/** Logger on android.util.Log; verbose lines only with VERBOSE_LOGGING_ENABLED. */
class LoggerImp(private val verboseEnabled: Boolean) : Logger {
    override fun logVerbose(tag: String, message: String) {
        if (verboseEnabled) Log.v(tag, message)
    }

    override fun logException(tag: String, message: String) {
        Log.e(tag, message)
    }
}
