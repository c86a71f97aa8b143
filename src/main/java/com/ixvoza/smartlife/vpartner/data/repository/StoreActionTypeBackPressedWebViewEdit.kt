/*
 * Holds an action type and, when invoked on mutable preferences, writes it under ACTION_TYPE,
 * replacing any earlier value.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

class StoreActionTypeBackPressedWebViewEdit(private val actionType: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepositoryImpl.ACTION_TYPE] = actionType
    }
}
