package com.ixvoza.lib.seclibng.utils

import java.io.File
import java.io.IOException

/** Reads /proc/cpuinfo. */
object CPUHandler {
    /** Every "key : value" line, plus "cpu_model": the Hardware or model name line. */
    @Throws(IOException::class)
    fun getCPUInfo(): Map<String, String> {
        val info = File("/proc/cpuinfo").readLines()
            .filter { it.contains(':') }
            .associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
        return info + ("cpu_model" to (info["Hardware"] ?: info["model name"] ?: "NA"))
    }
}
