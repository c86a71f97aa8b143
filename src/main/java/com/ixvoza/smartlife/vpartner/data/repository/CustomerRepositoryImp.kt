/*
 * Serves CustomerDataSource by delegating to the shared AppNetworkClient interface.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import com.ixvoza.smartlife.vpartner.data.models.CustomerResponse
import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient
import com.ixvoza.smartlife.vpartner.domain.repository.CustomerDataSource
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class CustomerRepositoryImp @Inject constructor(private val networkClient: AppNetworkClient) :
   CustomerDataSource {
    override suspend fun getCustomerMsisdnAsync(token: String): Deferred<CustomerResponse> {
        // Returns the Deferred without awaiting it, and the token is passed through unchanged as
        // the Authorization header value.
        return networkClient.client.getCustomerMsisdnAsync(token)
    }


}
