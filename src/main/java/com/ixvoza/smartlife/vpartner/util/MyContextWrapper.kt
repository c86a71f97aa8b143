/*
 * Builds a context whose configuration uses a requested locale, to be used in place of a base
 * context.
 */
package com.ixvoza.smartlife.vpartner.util

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

class MyContextWrapper(base: Context): ContextWrapper(base) {
    companion object {
        @TargetApi(Build.VERSION_CODES.N)
        private fun getSystemLocale(config: Configuration): Locale {
            // The first entry of the locale list is the primary locale; the list form needs API
            // level N.
            return config.locales[0]
        }

        private fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }

        fun wrap(ctx: Context, language: String, country: String): ContextWrapper? {
            var context = ctx
            val res = context.resources
            val config = Configuration(res.configuration)
            val sysLocale = getSystemLocale(config)
            // Only the language is compared, so a system "de" with a request for "de" and country
            // "AT" keeps the current locale; an empty language also changes nothing.
            if (language != "" && sysLocale.language != language) {
                val locale = Locale(language, country)
                // setDefault changes the process-wide default locale, which affects formatting
                // everywhere, not only this context.
                Locale.setDefault(locale)
                setSystemLocale(config, locale)
            }
            // createConfigurationContext returns a new context with resources for the config,
            // leaving the base context's resources as they were.
            context = context.createConfigurationContext(config)
            return MyContextWrapper(context)
        }
    }
}
