/*
 * Maps each upstream Preferences snapshot to the stored device id input method, emitting
 * String.empty() when the key is absent so collectors never receive null, once per snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceIdInputMethodFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            collector.emit(
                it[DataStoreRepositoryImpl.DEVICE_ID_INPUT_METHOD] ?: String.empty()
            )
        }
    }
}
