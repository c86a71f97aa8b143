/*
 * Contract for fetching a customer's MSISDN with a token; the result is a Deferred that the caller
 * awaits.
 */
package com.ixvoza.smartlife.vpartner.domain.repository

import com.ixvoza.smartlife.vpartner.data.models.CustomerResponse
import kotlinx.coroutines.Deferred

interface CustomerDataSource {

    suspend fun getCustomerMsisdnAsync(token: String): Deferred<CustomerResponse>
}
