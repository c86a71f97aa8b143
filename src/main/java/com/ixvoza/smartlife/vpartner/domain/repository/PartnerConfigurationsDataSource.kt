/*
 * Contract for three partner-configuration fetches, each returned as a Deferred. The full
 * configuration list takes no argument, while default configs and language configs are each read
 * from an endpoint the caller passes in.
 */
package com.ixvoza.smartlife.vpartner.domain.repository

import com.ixvoza.smartlife.vpartner.data.models.DefaultConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.LanguageConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.PartnerConfigurationsResponse
import kotlinx.coroutines.Deferred

interface PartnerConfigurationsDataSource {

    suspend fun getAllPartnerConfigurationsAsync(): Deferred<PartnerConfigurationsResponse>

    suspend fun getDefaultConfigsFromPartnerAsync(
        endpoint: String
    ): Deferred<DefaultConfigsPartnerResponse>

    suspend fun getConfigurationFromPartnerAsync(
        endpoint: String
    ): Deferred<LanguageConfigsPartnerResponse>
}
