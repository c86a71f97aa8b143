package com.ixvoza.smartlife.vpartner.data.repository

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient
import com.ixvoza.smartlife.vpartner.domain.repository.TranslationsDataSource
import javax.inject.Inject

/**
 * This class keeps no client reference. client is read again for each translation request.
 */
class TranslationsRepositoryImp @Inject constructor(
       private val networkClient: AppNetworkClient
    ) : TranslationsDataSource {

   override suspend fun getAllTranslationsAsync(
        endpoint: String
    ) = networkClient.client.getAllTranslationsAsync(endpoint)
   override suspend fun getTranslationsByCountryAsync(
        endpoint: String
    ) = networkClient.client.getTranslationsByCountryAsync(endpoint)

}
