/*
 * Records the requested Boolean under PERMISSIONS_CONTACTS in the given preferences; a later call
 * replaces it.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeContactsPermissionsRequested(
    preferences: MutablePreferences,
    requested: Boolean
) {
    preferences[DataStoreRepositoryImpl.PERMISSIONS_CONTACTS] = requested
}
