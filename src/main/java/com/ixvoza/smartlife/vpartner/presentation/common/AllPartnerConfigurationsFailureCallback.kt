/*
 * Function object for a failed all-partner-configurations request: whatever the Failure, it asks
 * the view model to show a configuration problem tagged SdkExceptions.CONFIGURATIONS.type.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context

import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.SdkExceptions

internal class AllPartnerConfigurationsFailureCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context
) : ((Failure) -> Unit) {

    override fun invoke(it: Failure) {
        viewModel.showConfigurationProblem(
            context,
            SdkExceptions.CONFIGURATIONS.type
        )
    }
}
