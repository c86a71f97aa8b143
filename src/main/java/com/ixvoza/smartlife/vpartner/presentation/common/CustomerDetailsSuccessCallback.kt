/*
 * Success handler for the customer-details request that stores the market, phone number and
 * country code on the view model before validating the market, so validation runs only after all
 * three are stored.
 */
package com.ixvoza.smartlife.vpartner.presentation.common

import android.content.Context

import com.ixvoza.smartlife.vpartner.data.models.CustomerResponse

internal class CustomerDetailsSuccessCallback(
    private val viewModel: BaseActivityViewModel,
    private val context: Context
    ) : ((CustomerResponse) -> Unit) {

    override fun invoke(it: CustomerResponse) {
        viewModel.storeCustomerMarket(it.market)
        viewModel.storeCustomerMsisdn(it.phone_number)
        viewModel.storeCountryCode(it.countryCode)
        viewModel.validateCustomerMarket(context, it.market)
    }
}
