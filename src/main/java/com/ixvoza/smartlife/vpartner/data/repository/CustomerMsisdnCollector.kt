package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for customer MSISDN, used to map Preferences to a String.
 *
 * @property collector The final collector for the mapped String value.
 */
class CustomerMsisdnCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing MSISDN key yields String.empty, so downstream never sees null; each
        // Preferences snapshot produces exactly one emission.
        collector.emit(value[DataStoreRepositoryImpl.CUSTOMER_MSISDN] ?: String.empty())
    }
}
