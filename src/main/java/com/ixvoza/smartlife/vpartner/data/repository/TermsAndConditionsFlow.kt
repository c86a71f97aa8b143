/*
 * Turns the Preferences upstream into a Boolean stream: each collect subscribes to upstream once,
 * and a fresh TermsAndConditionsFlowCollector converts every snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAndConditionsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TermsAndConditionsFlowCollector(collector))
    }
}
