/*
 * Reads the INTERNET_CONTEXT flag from each Preferences snapshot and passes it straight
 * downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class InternetContextFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key becomes false, so every snapshot still yields exactly one Boolean.
        val internetContext = value[DataStoreRepositoryImpl.INTERNET_CONTEXT] ?: false
        collector.emit(internetContext)
    }
}
