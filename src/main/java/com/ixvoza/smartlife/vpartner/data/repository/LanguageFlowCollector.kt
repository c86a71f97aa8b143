/*
 * Converts each Preferences snapshot into the stored language value and passes it straight
 * downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to the EN_GB locale, so downstream never receives null.
        downstream.emit(value[DataStoreRepositoryImpl.LANGUAGE] ?: ApplicationLanguage.EN_GB.locale)
    }
}
