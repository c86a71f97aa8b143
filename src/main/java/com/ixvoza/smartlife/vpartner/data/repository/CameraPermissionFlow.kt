/*
 * Turns each Preferences snapshot from the upstream flow into whether the camera permission key
 * holds true, emitting false when the key is missing, once per snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraPermissionFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(
                it[DataStoreRepositoryImpl.PERMISSIONS_CAMERA] == true
            )
        }
    }
}
