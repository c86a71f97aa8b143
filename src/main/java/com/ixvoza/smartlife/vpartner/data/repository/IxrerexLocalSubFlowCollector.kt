/*
 * Pulls the IXREREX_LOCAL_SUB value out of each Preferences snapshot and forwards it downstream.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import androidx.datastore.preferences.core.Preferences
import com.ixvoza.smartlife.vpartner.util.empty
import kotlinx.coroutines.flow.FlowCollector

internal class IxrerexLocalSubFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key becomes the String.empty() fallback, so each snapshot yields one non-null
        // String.
        val ixrerexLocalSub = value[DataStoreRepositoryImpl.IXREREX_LOCAL_SUB] ?: String.empty()
        collector.emit(ixrerexLocalSub)
    }
}
