/*
 * Writes the customer ID under CUSTOMER_ID in the supplied preferences, replacing any previously
 * stored ID.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeCustomerId(preferences: MutablePreferences, customerId: String) {
    preferences[DataStoreRepositoryImpl.CUSTOMER_ID] = customerId
}
