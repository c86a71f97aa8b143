package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Flow implementation for account status, mapping Preferences to a String flow.
     *
     * @property source The upstream Flow of Preferences.
     */
    class AccountStatusFlow(
        private val source: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // The caller's collector is wrapped anew per collect call, so separate collectors
            // never share state or see each other's values.
            source.collect(AccountStatusCollector<Preferences>(collector))
        }
    }
