/*
 * Converts each Preferences snapshot into the stored WebView handler value and passes it straight
 * downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.FlowCollector

class WebViewHandlerFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When nothing is stored, String.empty() is emitted instead of null.
        downstream.emit(value[DataStoreRepositoryImpl.WEBVIEW_HANDLER] ?: String.empty())
    }
}
