/*
 * Turns a flow of Preferences snapshots into a flow of refresh counter values, with one Int per
 * snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCounterFlow(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each upstream snapshot is mapped through the wrapping collector as it arrives.
        upstream.collect(RefreshCounterFlowCollector(collector))
    }
}
