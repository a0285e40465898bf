/*
 * Turns each Preferences snapshot into the set of changed team ids stored as JSON, and emits an
 * empty set downstream when nothing is stored.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ChangedShareTeamIdsCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val dataStoreManager: DataStoreManagerImpl,
    private val type: ChangedShareTeamIdsType
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        // The nullable cast lets a missing or null result fall back to the empty set below.
        val changedTeamIds = dataStoreManager.dataSerializer.fromJson(
            preferences[dataStoreManager.shareTeamChangedGameDayId],
            type.type,
        ) as Set<String>?

        collector.emit(value = changedTeamIds?:emptySet())
    }
}
