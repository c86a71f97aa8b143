/*
 * Exposes a Preferences flow as a Flow<Boolean>; every collect subscribes to the source and feeds
 * snapshots through a BooleanPrefCollector that wraps the caller.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class BooleanPrefFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPrefCollector(collector))
    }
}
