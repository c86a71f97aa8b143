package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Collector for authentication status, used to map Preferences to a String status.
     *
     * @property collector The final collector for the mapped String value.
     */
    class AuthStatusCollector<T>(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // When AUTH_STATUS has never been written or was removed, the status reads as
            // LOGGED_OUT rather than empty or null.
            collector.emit(value[DataStoreRepositoryImpl.AUTH_STATUS] ?: "LOGGED_OUT")
        }
    }
