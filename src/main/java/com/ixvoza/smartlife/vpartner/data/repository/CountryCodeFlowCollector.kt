/*
 * Converts each Preferences snapshot into the stored country code and passes it straight
 * downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage
import kotlinx.coroutines.flow.FlowCollector

class CountryCodeFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to the EN_GB country, so downstream never receives null.
        downstream.emit(value[DataStoreRepositoryImpl.COUNTRY_CODE] ?: ApplicationLanguage.EN_GB.country)
    }
}
