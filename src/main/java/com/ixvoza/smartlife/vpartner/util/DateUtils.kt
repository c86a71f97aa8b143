/*
 * Decides whether an ISO-8601 instant string lies within the 31 days before today.
 */
package com.ixvoza.smartlife.vpartner.util

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.Instant
import java.time.temporal.ChronoUnit

internal object DateUtils {
    @RequiresApi(Build.VERSION_CODES.O)
    fun checkIfDateIsBeforeThirtyOneDays(date: String, today: Instant = Instant.now()): Boolean {
        return if (date.isNotEmpty()) {
            // A date 10 days ago is after the cutoff and gives true, and 40 days ago gives false;
            // malformed text makes Instant.parse throw.
            today.minus(DAYS_BEFORE_CERT_ROTATE, ChronoUnit.DAYS).isBefore(Instant.parse(date))
        } else {
            false
        }
    }
}

internal const val DAYS_BEFORE_CERT_ROTATE = 31L
