/*
 * Saves count under IDTM_REFRESH_COUNTER through set, which matches index assignment, replacing
 * the previous count.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeCountRetriesIdtmRefresh(preferences: MutablePreferences, count: Int) {
    preferences.set(DataStoreRepositoryImpl.IDTM_REFRESH_COUNTER, count)
}
