package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Flow implementation for authentication status, mapping Preferences to a String flow.
     *
     * @property source The upstream Flow of Preferences.
     */
    class AuthStatusFlow(
        private val source: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // Each Preferences snapshot becomes one String; changes to unrelated keys still
            // re-emit the same status, as nothing deduplicates here.
            source.collect(AuthStatusCollector<Preferences>(collector))
        }
    }
