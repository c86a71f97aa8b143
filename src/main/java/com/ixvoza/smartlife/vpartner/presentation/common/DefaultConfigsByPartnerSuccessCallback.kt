/*
 * Success handler for the default-configs request: it writes the response to a file named by
 * endpointWithoutPrefix, stores the full endpoint in the session repository, calls startIdtm and
 * finally requests all translations, in that order.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context

import com.ixvoza.smartlife.vpartner.data.models.DefaultConfigsPartnerResponse

internal class DefaultConfigsByPartnerSuccessCallback(
    private val viewModel: BaseActivityViewModel,
    private val endpointWithoutPrefix: String,
    private val context: Context,
    private val endpoint: String
) : ((DefaultConfigsPartnerResponse) -> Unit) {

    override fun invoke(it: DefaultConfigsPartnerResponse) {
        viewModel.createFile(
            endpointWithoutPrefix,
            context,
            it
        )

        viewModel.sessionRepositoryImpl.storeDefaultConfigsEndpoint(endpoint)
        viewModel.startIdtm(context)

        viewModel.getAllTranslations(context)
    }
}
