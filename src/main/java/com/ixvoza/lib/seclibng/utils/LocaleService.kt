/*
 * Keeps one app-wide locale, which starts as the JVM default when the object is first used, and
 * applies it to contexts. setCurrentLocale only stores the value. The value takes effect at the
 * next updateBaseContextLocale call, which sets the JVM default and returns a new context whose
 * configuration carries that locale.
 */
package com.ixvoza.lib.seclibng.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

object LocaleService {
    private var locale: Locale = Locale.getDefault()
    fun updateBaseContextLocale(context: Context): Context {
        Locale.setDefault(locale)
        return updateResourcesLocale(context, locale)
    }

    fun currentLocale(): Locale {
        return locale
    }

    fun setCurrentLocale(locale: Locale) {
        this.locale = locale
    }

    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        // Changes the configuration object taken from the passed context's resources before the
        // new context is derived from it.
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("unused")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
