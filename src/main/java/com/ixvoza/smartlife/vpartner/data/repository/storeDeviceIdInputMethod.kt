/*
 * Stores the input method string under DEVICE_ID_INPUT_METHOD in the given preferences,
 * overwriting any earlier method.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeDeviceIdInputMethod(
    preferences: MutablePreferences,
    inputMethod: String
) {
    preferences[DataStoreRepositoryImpl.DEVICE_ID_INPUT_METHOD] = inputMethod
}
