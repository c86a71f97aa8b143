package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Flow implementation for customer MSISDN, mapping Preferences to a String flow.
     *
     * @property source The upstream Flow of Preferences.
     */
    class CustomerMsisdnFlow(
        private val source: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // Each collect call starts a fresh upstream collection; nothing is cached, and
            // upstream errors or cancellation reach the caller unchanged.
            source.collect(CustomerMsisdnCollector<Preferences>(collector))
        }
    }
