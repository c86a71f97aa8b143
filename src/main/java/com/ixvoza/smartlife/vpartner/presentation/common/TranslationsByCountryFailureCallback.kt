/*
 * Failure handler for the translations-by-country request that stores String.empty() as the
 * language translations endpoint and takes no other action.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.empty

internal class TranslationsByCountryFailureCallback(
    private val viewModel: BaseActivityViewModel
) : ((Failure) -> Unit) {

    override fun invoke(it: Failure) {
        viewModel.sessionRepositoryImpl.storeLanguageTranslationsEndpoint(String.empty())
    }
}
