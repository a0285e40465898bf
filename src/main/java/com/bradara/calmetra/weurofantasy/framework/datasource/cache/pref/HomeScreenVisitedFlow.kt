/*
 * Maps each DataStore preferences snapshot to whether the home-screen-visited flag is set, by
 * wrapping the downstream collector in one that reads that key.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenVisitedFlow(private val stream: Flow<Preferences>, private val dataStoreManager: DataStoreManagerImpl): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection.
        stream.collect(HomeScreenVisitedCollector(collector,dataStoreManager))
    }
}

class HomeScreenVisitedCollector(private val collector:
                                 FlowCollector<Boolean>, private val dataStoreManager: DataStoreManagerImpl): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as false.
        collector.emit(value[dataStoreManager.homeScreenVisitedKey] ?: false)
    }
}
