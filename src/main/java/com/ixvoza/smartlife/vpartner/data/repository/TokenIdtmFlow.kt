/*
 * Projects the TOKEN_IDTM entry of every Preferences snapshot into a Flow<String>. Each collect
 * wraps the caller in TokenIdtmCollector and subscribes to the source.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenIdtmFlow(private val source: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TokenIdtmCollector(collector))
    }
}

class TokenIdtmCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is missing, String.empty() is emitted so the non-null String contract
        // holds.
        downstream.emit(value[DataStoreRepositoryImpl.TOKEN_IDTM] ?: String.empty())
    }
}
