/*
 * Maps each DataStore preferences snapshot to the integer stored under the mixed key, by wrapping
 * the downstream collector in one that reads that key.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MixedPreferencesFlow(private val stream: Flow<Preferences>,private val dataStoreManager: DataStoreManagerImpl): Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts its own upstream collection, and nothing is cached between
        // collectors.
        stream.collect(MixedPreferencesCollector(collector,dataStoreManager))
    }
}

class MixedPreferencesCollector(private val collector: FlowCollector<Int>,
                                private val dataStoreManager: DataStoreManagerImpl): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // -1 when no value is stored
        collector.emit(value[dataStoreManager.mixedKey] ?: -1)
    }
}
