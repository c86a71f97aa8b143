/*
 * Success handler for the partner-configs request that writes the LanguageConfigsPartnerResponse
 * to a file through createFilePartnerConfigurations, using endpointPathLanguage and endpoint.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context

import com.ixvoza.smartlife.vpartner.data.models.LanguageConfigsPartnerResponse

internal class PartnerConfigsByPartnerSuccessCallback(
    private val viewModel: BaseActivityViewModel,
    private val endpointPathLanguage: String,
    private val endpoint: String,
    private val context: Context,
    private val partnerConfiguration: String
) : ((LanguageConfigsPartnerResponse) -> Unit) {

    override fun invoke(it: LanguageConfigsPartnerResponse) {
        viewModel.createFilePartnerConfigurations(
            endpointPathLanguage,
            endpoint,
            context,
            it
        )

        // The value stored here is partnerConfiguration, not endpoint, and it is stored only after
        // the file write has returned.
        viewModel.sessionRepositoryImpl.storePartnerConfigsEndpoint(partnerConfiguration)

    }
}
