/*
 * Converts between LocalDate and the app's text forms: the API timestamp, dd/MM/yyyy fields and
 * date picker values. It also checks whether one package is installed. All members are @JvmStatic
 * companion functions, so Java can call them too.
 */
package com.ixvoza.carconnect.utils

import android.content.Context
import android.content.pm.PackageManager

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Helper functions for dates and installed apps.
 */
class NewUtils {

    companion object {

        const val VODAFONE_SMART_PACKAGE_NAME = "com.ixvoza.smartlife"

        /**
         * Parses a time sent by the API, with milliseconds and a zone offset.
         */
        @JvmStatic
        fun parseApiTime(stringDate: String): LocalDate {
            // Only the date part is kept; the time and offset must parse but are dropped, not
            // converted.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            return LocalDate.parse(stringDate, formatter)
        }

        @JvmStatic
        fun dayMonthAndYearToLocalDate(dayOfMonth: Int, month: Int, year: Int): LocalDate {
            // The month argument is zero-based, as date pickers report it, so 0 becomes January.
            return LocalDate.of(year, month + 1, dayOfMonth)
        }

        @JvmStatic
        fun stringToLocalDate(stringDate: CharSequence): LocalDate {
            // Text that is not in dd/MM/yyyy throws DateTimeParseException.
            return LocalDate.parse(stringDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }

        @JvmStatic
        fun localDateToString(localDate: LocalDate): String {
            return localDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }

        @JvmStatic
        fun isVodafoneSmartInstalled(context: Context) =
            try {
                // A missing package throws NameNotFoundException, which is caught and returned as
                // false.
                context.packageManager.getApplicationInfo(VODAFONE_SMART_PACKAGE_NAME, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
    }
}
