package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Flow implementation for valid partner code status, mapping Preferences to a Boolean flow.
     *
     * @property source The upstream Flow of Preferences.
     */
    class ValidPartnerCodeFlow(
        private val source: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Collecting suspends until the source completes; an endless preferences source keeps
            // this collect running until the caller cancels it.
            source.collect(ValidPartnerCodeCollector<Preferences>(collector))
        }
    }
