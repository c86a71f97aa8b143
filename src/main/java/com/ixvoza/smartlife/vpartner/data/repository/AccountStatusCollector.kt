package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Collector for account status, used to map Preferences to a String.
     *
     * @property collector The final collector for the mapped String value.
     */
    class AccountStatusCollector<T>(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Absent ACCOUNT_STATUS falls back to String.empty, so consumers cannot tell an unset
            // key from a stored String.empty value.
            collector.emit(value[DataStoreRepositoryImpl.ACCOUNT_STATUS] ?: String.empty())
        }
    }
