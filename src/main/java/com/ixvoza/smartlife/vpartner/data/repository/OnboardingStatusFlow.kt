/*
 * Turns the Preferences upstream into a String stream: each collect subscribes to upstream once,
 * and a fresh OnboardingStatusFlowCollector converts every snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingStatusFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(OnboardingStatusFlowCollector(collector))
    }
}
