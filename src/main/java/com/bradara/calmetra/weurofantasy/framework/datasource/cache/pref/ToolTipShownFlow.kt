/*
 * Maps each DataStore preferences snapshot to whether the tooltip has been shown, by reading one
 * Boolean key per emission in a collector that wraps the downstream one.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolTipShownFlow(private val stream: Flow<Preferences>, private val dataStoreManager: DataStoreManagerImpl): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        stream.collect(ToolTipShownCollector(collector, dataStoreManager))
    }
}

class ToolTipShownCollector(private val collector: FlowCollector<Boolean>,
                            private val dataStoreManager: DataStoreManagerImpl,
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key defaults to false, giving one Boolean per snapshot.
        collector.emit(value[dataStoreManager.toolTipShownKey] ?: false)
    }
}
