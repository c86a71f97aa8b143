package com.ixvoza.smartlife.vpartner.util

import android.content.Context
import android.content.res.Configuration

/**
 * Get the TAG that corresponds to the caller.
 * Returns the simple name up to 23 characters
 */
internal inline val Any.TAG: String
    get() {
        val name = javaClass.simpleName
        return if (name.length > 23) name.substring(0, 23) else name
    }

internal inline fun Context.isDarkThemeOn(): Boolean {
    return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}

internal fun String.Companion.empty(): String = ""

/**
 * The caller's simple class name, as fragment tags and exception checks compare it.
 */
@JvmName("simpleClassName")
fun Any.getTAG(): String = javaClass.simpleName
