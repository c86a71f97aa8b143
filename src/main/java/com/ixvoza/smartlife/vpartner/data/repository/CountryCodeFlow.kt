/*
 * Turns a flow of Preferences snapshots into a flow of country code strings, with one string per
 * snapshot.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryCodeFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Wraps the caller's collector so each snapshot is mapped before it arrives; this returns
        // only when upstream collection ends.
        upstream.collect(CountryCodeFlowCollector(collector))
    }
}
