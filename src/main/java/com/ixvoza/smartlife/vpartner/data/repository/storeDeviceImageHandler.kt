/*
 * Stores the device image handler name under WEBVIEW_DEVICE_IMAGE_HANDLER in the preferences,
 * replacing earlier names.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeDeviceImageHandler(preferences: MutablePreferences, handlerName: String) {
    preferences[DataStoreRepositoryImpl.WEBVIEW_DEVICE_IMAGE_HANDLER] = handlerName
}
