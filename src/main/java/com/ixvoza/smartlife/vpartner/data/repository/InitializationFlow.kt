package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Flow implementation for initialization status, mapping Preferences to a Boolean flow.
     *
     * @property source The upstream Flow of Preferences.
     */
    class InitializationFlow(
        private val source: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Emission order and count mirror the source exactly; exceptions from the source or
            // downstream collector propagate out of collect.
            source.collect(InitializationCollector<Preferences>(collector))
        }
    }
