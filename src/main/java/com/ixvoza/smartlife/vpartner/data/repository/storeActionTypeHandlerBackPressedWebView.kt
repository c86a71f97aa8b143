/*
 * Writes the handler name into the given mutable preferences under ACTION_TYPE_HANDLER, replacing
 * any earlier value.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun storeActionTypeHandlerBackPressedWebView(
    preferences: MutablePreferences,
    handlerName: String
) {
    preferences[DataStoreRepositoryImpl.ACTION_TYPE_HANDLER] = handlerName
}
