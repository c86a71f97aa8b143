/*
 * Reads the refresh counter from each Preferences snapshot and emits it downstream as an Int.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshCounterFlowCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset counter is reported as 0.
        downstream.emit(value[DataStoreRepositoryImpl.IDTM_REFRESH_COUNTER] ?: 0)
    }
}
