/*
 * Maps each preferences snapshot to whether the stored app version differs from gameVersion, and
 * stores gameVersion first when it does.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector

class AppVersionChangedCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl,
    private val gameVersion: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key reads as null, so it also counts as changed.
        val isAppUpgraded = (value as Preferences)[manager.appVersionStringKey] != gameVersion
        if (isAppUpgraded) {
            manager.dataStore.edit { preferences ->
                preferences[manager.appVersionStringKey] = gameVersion
            }
        }
        // The edit completes before the flag is emitted.
        collector.emit(isAppUpgraded)
    }
}
