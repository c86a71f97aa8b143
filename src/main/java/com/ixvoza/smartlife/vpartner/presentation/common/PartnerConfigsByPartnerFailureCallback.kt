/*
 * Failure handler for the partner-configs request that only stores String.empty() as the
 * partner-configs endpoint and shows no error.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.empty

internal class PartnerConfigsByPartnerFailureCallback(
    private val viewModel: BaseActivityViewModel
) : ((Failure) -> Unit) {

    override fun invoke(it: Failure) {
        viewModel.sessionRepositoryImpl.storePartnerConfigsEndpoint(String.empty())
    }
}
