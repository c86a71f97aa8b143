package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Collector for initialization status, used to map Preferences to a Boolean.
     *
     * @property collector The final collector for the mapped Boolean value.
     */
    class InitializationCollector<T>(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing INITIALIZATION key reads as false, so initialization counts as incomplete
            // until true is explicitly stored.
            collector.emit(value[DataStoreRepositoryImpl.INITIALIZATION] ?: false)
        }
    }
