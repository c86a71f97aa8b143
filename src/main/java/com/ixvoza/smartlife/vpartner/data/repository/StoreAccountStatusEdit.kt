/*
 * Holds an account status and, when invoked on mutable preferences, writes it under
 * ACCOUNT_STATUS, replacing any earlier value.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

class StoreAccountStatusEdit(private val accountStatus: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepositoryImpl.ACCOUNT_STATUS] = accountStatus
    }
}
