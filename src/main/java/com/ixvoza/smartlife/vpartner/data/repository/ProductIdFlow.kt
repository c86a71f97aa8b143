/*
 * Maps each upstream Preferences snapshot to the stored product id, emitting String.empty() when
 * the key is absent, so collectors always receive a non-null value per snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductIdFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            collector.emit(
                it[DataStoreRepositoryImpl.PRODUCT_ID] ?: String.empty()
            )
        }
    }
}
