/*
 * Converts Preferences snapshots into the stored INIT_STATUS string. InitStatusFlow subscribes to
 * the source on each collect, and InitStatusCollector forwards one status per snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitStatusFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(InitStatusCollector(collector))
    }
}

class InitStatusCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    /**
     * Consumers must compare against the exact literal NOT_INITIALIZED, because no other default
     * is ever emitted for a missing key.
     */
    override suspend fun emit(value: Preferences) {
        // An unset status means initialization has not happened yet
        downstream.emit(value[DataStoreRepositoryImpl.INIT_STATUS] ?: "NOT_INITIALIZED")
    }
}
