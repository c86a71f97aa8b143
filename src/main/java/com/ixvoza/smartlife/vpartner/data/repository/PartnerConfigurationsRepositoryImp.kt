package com.ixvoza.smartlife.vpartner.data.repository

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient
import com.ixvoza.smartlife.vpartner.domain.repository.PartnerConfigurationsDataSource
import javax.inject.Inject

/**
 * This class keeps no client reference. client is read again on every request, so each call
 * uses the client current at that moment.
 */
class PartnerConfigurationsRepositoryImp @Inject constructor(
    private val networkClient: AppNetworkClient
) : PartnerConfigurationsDataSource {
    override suspend fun getAllPartnerConfigurationsAsync() = networkClient.client.getAllConfigurationAsync()
    override suspend fun getConfigurationFromPartnerAsync(
       endpoint: String
    ) = networkClient.client.getConfigurationFromPartnerAsync(endpoint)
    override suspend fun getDefaultConfigsFromPartnerAsync(
        endpoint: String
    ) = networkClient.client.getDefaultConfigsFromPartnerAsync(endpoint)
}
