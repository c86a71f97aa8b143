/*
 * Pulls the WEBVIEW_DEVICE_IMAGE_HANDLER value out of each Preferences snapshot and forwards it
 * downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.FlowCollector

internal class WebviewDeviceImageHandlerFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key becomes the String.empty() fallback; emit then suspends until downstream
        // handles the value before upstream continues.
        val webviewDeviceImageHandler = value[DataStoreRepositoryImpl.WEBVIEW_DEVICE_IMAGE_HANDLER] ?: String.empty()
        collector.emit(webviewDeviceImageHandler)
    }
}
