/*
 * Records the requested Boolean under PERMISSIONS_CAMERA in the given preferences, replacing any
 * earlier flag.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeCameraPermissionsRequested(
    preferences: MutablePreferences,
    requested: Boolean
) {
    preferences[DataStoreRepositoryImpl.PERMISSIONS_CAMERA] = requested
}
