/*
 * Emits the stored TRANSACTION_ID for each Preferences snapshot. TransactionIdFlow delegates
 * collection to the source, and TransactionIdCollector extracts one string per snapshot and passes
 * it on.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransactionIdFlow(private val source: Flow<Preferences>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TransactionIdCollector(collector))
    }

}

class TransactionIdCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Before any transaction id is written, collectors receive String.empty() instead of null.
        downstream.emit(value[DataStoreRepositoryImpl.TRANSACTION_ID] ?: String.empty())
    }
}
