/*
 * Holds a token string and, when invoked, writes it into the given MutablePreferences under
 * TOKEN_IDTM, overwriting any previous token.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl.Companion.TOKEN_IDTM

internal class StoreToken(
    private val token : String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[TOKEN_IDTM] = token
    }
}
