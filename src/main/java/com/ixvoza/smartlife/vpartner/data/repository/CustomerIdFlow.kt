/*
 * Turns a flow of Preferences snapshots into a flow of customer id strings, with one per snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomerIdFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream snapshot is mapped through the wrapping collector as it arrives.
        upstream.collect(CustomerIdFlowCollector(collector))
    }
}
