/*
 * Maps each DataStore preferences snapshot to a league share achievement decoded from the JSON
 * string stored under one key. The flow wraps each downstream collector in a collector that does
 * the decoding, so decoding runs once per upstream emission. The result is nullable and goes
 * straight downstream.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LeagueShareAchievementFlow(private val stream: Flow<Preferences>, private val dataStoreManager: DataStoreManagerImpl): Flow<PreferenceManager.LeagueShareAchievement?> {
    override suspend fun collect(collector: FlowCollector<PreferenceManager.LeagueShareAchievement?>) {
        stream.collect(LeagueShareAchievementCollector(collector,dataStoreManager))
    }
}

class LeagueShareAchievementCollector(
    private val collector: FlowCollector<PreferenceManager.LeagueShareAchievement?>,
    private val dataStoreManager: DataStoreManagerImpl
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is unset, the read yields null, and that null is handed to fromJson without
        // any default.
        val leagueShareAchievements =
            dataStoreManager.dataSerializer.fromJson<PreferenceManager.LeagueShareAchievement>(
                value[dataStoreManager.leagueShareAchievementsKey],
                PreferenceManager.LeagueShareAchievement::class.java
            )

        collector.emit(leagueShareAchievements)
    }
}
