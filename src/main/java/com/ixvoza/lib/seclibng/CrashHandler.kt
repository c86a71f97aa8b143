/*
 * Chains a crash reporter in front of the JVM's previous default uncaught-exception handler, and
 * reports through ComponentsProvider only while setStatus has enabled it.
 */
package com.ixvoza.lib.seclibng

import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import java.lang.Thread.UncaughtExceptionHandler
import java.lang.Thread.getDefaultUncaughtExceptionHandler
import java.lang.Thread.setDefaultUncaughtExceptionHandler

class CrashHandler: UncaughtExceptionHandler {

    private val mDefaultHandler: UncaughtExceptionHandler?
    private var isEnabled: Boolean = false

    init {
        // Read before registering this handler, otherwise the chained handler would be this object
        // and would call itself without end.
        mDefaultHandler = getDefaultUncaughtExceptionHandler()
        setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Reporting starts disabled; a null provider skips reporting, yet the previous handler
        // still runs.
        if (isEnabled) {
            ComponentsProvider.getInstance()?.reportCrash(thread, throwable)
        }
        mDefaultHandler?.uncaughtException(thread, throwable)
    }

    fun setStatus(enabled: Boolean) {
        isEnabled = enabled
    }

    companion object {
        /** Installed as the default handler on first use. */
        val instance by lazy { CrashHandler() }
    }
}
