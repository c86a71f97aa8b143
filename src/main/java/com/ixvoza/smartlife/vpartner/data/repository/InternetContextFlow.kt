/*
 * Turns the Preferences upstream into a Boolean stream: each collect subscribes to upstream once,
 * and a fresh InternetContextFlowCollector converts every snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternetContextFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InternetContextFlowCollector(collector))
    }
}
