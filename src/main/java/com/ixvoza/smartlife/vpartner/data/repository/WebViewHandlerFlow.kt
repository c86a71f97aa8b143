/*
 * Turns a flow of Preferences snapshots into a flow of WebView handler strings, with one per
 * snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebViewHandlerFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream snapshot is mapped through the wrapping collector as it arrives.
        upstream.collect(WebViewHandlerFlowCollector(collector))
    }
}
