/*
 * On each snapshot, compares the version saved in preferences with the current game version and
 * emits true after saving the new version when they differ, otherwise false.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector

class IsAppVersionChangedCollector(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl,
    private val gameVersion: String,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val storedVersion = value[manager.appVersionStringKey]
        var isChanged = false
        // A missing saved version reads as null and so also counts as changed. The edit suspends
        // until the write finishes, so it is saved before true goes downstream.
        if (storedVersion != gameVersion) {
            isChanged = true
            // Store the current version so it is only reported as changed once
            manager.dataStore.edit { value ->
                value[manager.appVersionStringKey] = gameVersion
            }
        }
        collector.emit(isChanged)
    }
}
