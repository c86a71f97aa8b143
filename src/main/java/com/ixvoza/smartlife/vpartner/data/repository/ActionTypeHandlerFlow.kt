/*
 * Maps each Preferences snapshot to the ACTION_TYPE_HANDLER string, one value per snapshot. The
 * source is collected anew every time this flow is collected, through a fresh
 * ActionTypeHandlerCollector.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTypeHandlerFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ActionTypeHandlerCollector(collector))
    }
}

class ActionTypeHandlerCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields String.empty() instead of null, which keeps the stream a
        // non-nullable Flow<String>.
        downstream.emit(value[DataStoreRepositoryImpl.ACTION_TYPE_HANDLER] ?: String.empty())
    }
}
