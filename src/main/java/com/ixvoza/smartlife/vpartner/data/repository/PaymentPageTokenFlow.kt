/*
 * Streams the PAYMENT_PAGE_TOKEN value out of each Preferences snapshot. Collecting this flow
 * collects the source, and each snapshot is forwarded as one string through
 * PaymentPageTokenCollector.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentPageTokenFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PaymentPageTokenCollector(collector))
    }

}

class PaymentPageTokenCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent token is emitted as String.empty(), so downstream code should check for that
        // value rather than for null.
        downstream.emit(value[DataStoreRepositoryImpl.PAYMENT_PAGE_TOKEN] ?: String.empty())
    }
}
