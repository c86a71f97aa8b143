package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Flow implementation for partner code, mapping Preferences to a String flow.
     *
     * @property source The upstream Flow of Preferences.
     */
    class PartnerCodeFlow(
        private val source: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // Every collector gets its own upstream subscription, and values arrive in the same
            // order the source emits them.
            source.collect(PartnerCodeCollector<Preferences>(collector))
        }
    }
