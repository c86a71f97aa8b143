/*
 * Writes the country code string under COUNTRY_CODE in the given preferences, replacing any
 * previous one.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeCountryCode(preferences: MutablePreferences, countryCode: String) {
    preferences[DataStoreRepositoryImpl.COUNTRY_CODE] = countryCode
}
