/*
 * Holds a Boolean from construction and, when invoked, sets it in the given MutablePreferences
 * under TERMS_AND_CONDITIONS, replacing any earlier value.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl.Companion.TERMS_AND_CONDITIONS

internal class StoreStateOfTermsAndConditions(
    private val accepted : Boolean
) {
    suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[TERMS_AND_CONDITIONS] = accepted
    }
}
