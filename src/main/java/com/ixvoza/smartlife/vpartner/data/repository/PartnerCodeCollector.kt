package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Collector for partner code, used to map Preferences to a String.
     *
     * @property collector The final collector for the mapped String value.
     */
    class PartnerCodeCollector<T>(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Absent PARTNER_CODE maps to String.empty; identical snapshots are forwarded again,
            // since no distinctness filtering happens in this collector.
            collector.emit(value[DataStoreRepositoryImpl.PARTNER_CODE] ?: String.empty())
        }
    }
