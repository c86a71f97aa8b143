/*
 * Contract for fetching translations from an endpoint the caller passes in. It can return either a
 * parsed TranslationsResponse or a country's translations as a raw String.
 */
package com.ixvoza.smartlife.vpartner.domain.repository

import com.ixvoza.smartlife.vpartner.data.models.TranslationsResponse
import kotlinx.coroutines.Deferred

interface TranslationsDataSource {

    suspend fun getAllTranslationsAsync(endpoint: String): Deferred<TranslationsResponse>

    /**
     * The Deferred may complete with null, so callers must check before using the string.
     */
    suspend fun getTranslationsByCountryAsync(endpoint: String): Deferred<String?>
}
