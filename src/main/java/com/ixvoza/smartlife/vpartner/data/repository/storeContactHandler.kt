/*
 * Puts the contact handler name under WEBVIEW_CONTACT_HANDLER in the given preferences,
 * overwriting earlier entries.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeContactHandler(preferences: MutablePreferences, handlerName: String) {
    preferences[DataStoreRepositoryImpl.WEBVIEW_CONTACT_HANDLER] = handlerName
}
