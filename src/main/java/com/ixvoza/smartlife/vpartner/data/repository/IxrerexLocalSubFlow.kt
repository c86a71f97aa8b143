/*
 * Turns the Preferences upstream into a String stream: each collect subscribes to upstream once,
 * and a fresh IxrerexLocalSubFlowCollector converts every snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IxrerexLocalSubFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IxrerexLocalSubFlowCollector(collector))
    }
}
