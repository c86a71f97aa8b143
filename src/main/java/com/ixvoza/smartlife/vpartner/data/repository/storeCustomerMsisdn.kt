/*
 * Writes msisdn under CUSTOMER_MSISDN in the supplied preferences, replacing whatever value was
 * stored before.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeCustomerMsisdn(preferences: MutablePreferences, msisdn: String) {
    preferences[DataStoreRepositoryImpl.CUSTOMER_MSISDN] = msisdn
}
