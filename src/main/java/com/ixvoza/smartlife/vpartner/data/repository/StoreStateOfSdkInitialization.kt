/*
 * Holds a Boolean from construction and, when invoked, sets it in the given MutablePreferences
 * under INITIALIZATION, replacing any earlier value.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl.Companion.INITIALIZATION

internal class StoreStateOfSdkInitialization(
    private val state : Boolean
) {
    suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[INITIALIZATION] = state
    }
}
