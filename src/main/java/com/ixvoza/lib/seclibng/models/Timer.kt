package com.ixvoza.lib.seclibng.models

import java.util.Locale

/** A custom timer started by SecLib.startTimer. */
data class Timer(val purpose: String, val startTime: Long) {
    /** Time from start to [endTime] in seconds, formatted like page times ("1.234sec"). */
    fun duration(endTime: Long): String = String.format(Locale.US, "%.3f", (endTime - startTime) / 1000.0) + "sec"
}
