/*
 * Reads the TERMS_AND_CONDITIONS flag from each Preferences snapshot and passes it downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAndConditionsFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key becomes false, so every snapshot still yields exactly one Boolean.
        val termsAndConditions = value[DataStoreRepositoryImpl.TERMS_AND_CONDITIONS] ?: false
        collector.emit(termsAndConditions)
    }
}
