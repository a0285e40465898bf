/*
 * Maps each Preferences snapshot to the stored mixed integer and emits it downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MixedPreferencesCollector(
    private val downstream: FlowCollector<Int>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to -1, so empty preferences emit -1.
        val mixed = value[manager.mixedKey] ?: -1
        downstream.emit(mixed)
    }

}
