package com.ixvoza.smartlife.vpartner.data.repository

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient
import com.ixvoza.smartlife.vpartner.domain.repository.PartnerConfigurationsDataSource
import javax.inject.Inject

/**
 * This class keeps no client reference. getClient() is called again on every request, so each call
 * uses the client current at that moment.
 */
class PartnerConfigurationsRepositoryImp @Inject constructor(
    private val networkClient: AppNetworkClient
) : PartnerConfigurationsDataSource {
    override suspend fun getAllPartnerConfigurationsAsync() = networkClient.getClient().getAllConfigurationAsync()
    override suspend fun getConfigurationFromPartnerAsync(
       endpoint: String
    ) = networkClient.getClient().getConfigurationFromPartnerAsync(endpoint)
    override suspend fun getDefaultConfigsFromPartnerAsync(
        endpoint: String
    ) = networkClient.getClient().getDefaultConfigsFromPartnerAsync(endpoint)
}
