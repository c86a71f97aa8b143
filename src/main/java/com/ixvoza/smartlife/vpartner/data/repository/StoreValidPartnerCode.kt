/*
 * Holds a Boolean from construction and, when invoked, sets it in the given MutablePreferences
 * under VALID_PARTNER_CODE, replacing any earlier value.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl.Companion.VALID_PARTNER_CODE

internal class StoreValidPartnerCode(
    private val validPartnerCode : Boolean
) {
    suspend operator fun invoke(
        preferences: MutablePreferences
    ) { preferences[VALID_PARTNER_CODE] = validPartnerCode }
}
