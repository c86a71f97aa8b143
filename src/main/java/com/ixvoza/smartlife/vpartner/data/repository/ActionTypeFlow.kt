/*
 * Turns each Preferences snapshot from the source flow into the stored ACTION_TYPE string. Each
 * downstream collection wraps its collector in ActionTypeCollector, which emits exactly one value
 * per snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTypeFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ActionTypeCollector(collector))
    }

}

class ActionTypeCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is absent, the String.empty() fallback is emitted instead, so collectors
        // never receive null.
        downstream.emit(value[DataStoreRepositoryImpl.ACTION_TYPE] ?: String.empty())
    }
}
