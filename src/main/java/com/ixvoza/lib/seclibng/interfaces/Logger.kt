package com.ixvoza.lib.seclibng.interfaces

/** Library log output; verbose lines only when verbose logging is enabled. */
interface Logger {
    fun logVerbose(tag: String, message: String)
    fun logException(tag: String, message: String)
}
