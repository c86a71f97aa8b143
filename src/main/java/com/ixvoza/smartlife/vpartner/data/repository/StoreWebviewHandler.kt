/*
 * Holds a handler name from construction and, when invoked, writes it into the given
 * MutablePreferences under WEBVIEW_HANDLER, replacing any earlier name.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl.Companion.WEBVIEW_HANDLER

internal class StoreWebviewHandler(
    private val handlerName : String,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[WEBVIEW_HANDLER] = handlerName
    }
}
