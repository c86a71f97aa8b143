/*
 * Failure handler for the default-configs request that stores String.empty() as the
 * default-configs endpoint in the session repository, then shows a configuration problem of type
 * SdkExceptions.CONFIGURATIONS.type.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context

import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.SdkExceptions
import com.ixvoza.smartlife.vpartner.util.empty

internal class DefaultConfigsByPartnerFailureCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context
) : ((Failure) -> Unit) {

    override fun invoke(it: Failure) {

        viewModel.sessionRepositoryImpl.storeDefaultConfigsEndpoint(String.empty())
        viewModel.showConfigurationProblem(
            context,
            SdkExceptions.CONFIGURATIONS.type
        )
    }
}
