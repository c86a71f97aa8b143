/*
 * Stores the idtmAuthStatus string under AUTH_STATUS in the passed preferences, overwriting any
 * previous status.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeAuthStatusIdtmSession(
    preferences: MutablePreferences,
    idtmAuthStatus: String,
) {
    preferences[DataStoreRepositoryImpl.AUTH_STATUS] = idtmAuthStatus
}
