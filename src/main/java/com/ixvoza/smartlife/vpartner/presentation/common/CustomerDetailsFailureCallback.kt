/*
 * Failure handler for the customer-details request: it logs the Failure under the
 * getCustomerMsisdn tag, then has the view model show a configuration problem tagged
 * SdkExceptions.CUSTOMER.type.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context
import android.util.Log

import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.SdkExceptions

internal class CustomerDetailsFailureCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context
) : ((Failure) -> Unit) {

    override fun invoke(it: Failure) {
        Log.e("getCustomerMsisdn", "Failed: $it")
        viewModel.showConfigurationProblem(
            context,
            SdkExceptions.CUSTOMER.type
        )
    }
}
