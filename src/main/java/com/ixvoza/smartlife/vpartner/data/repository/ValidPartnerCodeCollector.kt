package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Collector for valid partner code status, used to map Preferences to a Boolean.
     *
     * @property collector The final collector for the mapped Boolean value.
     */
    class ValidPartnerCodeCollector<T>(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing VALID_PARTNER_CODE key counts as false, so an unset code reads the same as
            // an invalid one.
            collector.emit(value[DataStoreRepositoryImpl.VALID_PARTNER_CODE] ?: false)
        }
    }
