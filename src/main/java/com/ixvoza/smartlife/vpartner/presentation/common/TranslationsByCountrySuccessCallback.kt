/*
 * Success handler that saves a raw translations string to a file in the translations folder, then
 * passes the language to storeLanguageEndpointSharedPreferences.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context

internal class TranslationsByCountrySuccessCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context,
    private val endpoint: String,
    private val language: String
) : ((String) -> Unit) {

    override fun invoke(response: String) {
        // The file name is the endpoint without translations/v1/: for example, translations/v1/es
        // becomes es, and an endpoint without that prefix is used unchanged.
        viewModel.ioFile.createFile(
            context,
            endpoint.removePrefix("translations/v1/"),
            response,
            "translations"
        )

        viewModel.storeLanguageEndpointSharedPreferences(language)

    }
}
