package com.ixvoza.lib.seclibng.utils

/**
 * Provides a custom string value per locale
 */
class CustomStrings {
    companion object {
        private var stringTranslation = mutableMapOf<String, Map<Int, String>>()

        /**
         * Applies `action` to a custom string value for `resourceId`.
         *
         * @param resourceId the resource ID of the string to be replaced.
         * @param arguments any arguments to replace in the string.
         * @param action block to run if a custom string value is used.
         */
        fun applyIfCustomString(resourceId: Int, vararg arguments: Int, action: (String) -> Unit) {
            val locale = LocaleService.currentLocale()
            val languageId = locale.language
            // Lookup uses only the language code, so regional variants share one table. Nothing
            // runs when no custom string exists.
            val stringValue = stringTranslation[languageId]?.get(resourceId)
            stringValue?.let { customString ->
                var text = customString
                arguments.forEach {
                    // Each argument replaces the next "%d" in order. Extra arguments are ignored
                    // and unmatched "%d" stay in the text.
                    text = text.replaceFirst("%d", it.toStringLocalized(locale), ignoreCase = false)
                }
                action(text)
            }
        }
    }

    /**
     * The table lives in the companion, so constructing any instance discards translations set
     * through earlier instances.
     */
    init {
        // Every new instance starts with an empty translation table
        stringTranslation = mutableMapOf()
    }

    /**
     * Import custom string translations to `stringTranslation` for `locale`.
     */
    fun setStringValues(locale: String, values: Map<Int, String>) {
        // Keys must be language codes to match the lookup above. This replaces any earlier map for
        // that language.
        stringTranslation[locale] = values
    }
}
