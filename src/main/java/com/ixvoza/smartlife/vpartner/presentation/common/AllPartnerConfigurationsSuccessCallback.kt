/*
 * Success handler that forwards the all-partner-configurations response to the view model and logs
 * it.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context
import android.util.Log

import com.ixvoza.smartlife.vpartner.data.models.PartnerConfigurationsResponse

internal class AllPartnerConfigurationsSuccessCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context
) : ((PartnerConfigurationsResponse) -> Any) {

    /**
     * Passes defaultConfigs first, then the whole response, to the view model; the Any result is
     * just what Log.d returns.
     */
    override fun invoke(it: PartnerConfigurationsResponse): Any {
        viewModel.getDefaultConfigsByPartner(context, it.defaultConfigs)
        viewModel.getPartnerConfigsByPartner(context, it)
        return Log.d("Configuration", it.toString())
    }
}
