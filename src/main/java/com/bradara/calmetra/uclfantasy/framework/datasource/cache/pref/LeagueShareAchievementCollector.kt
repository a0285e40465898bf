/*
 * Adapts a Preferences flow into league share achievement values. Each snapshot's stored JSON
 * string is deserialized by the manager's dataSerializer, and the result is passed downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import kotlinx.coroutines.flow.FlowCollector

class LeagueShareAchievementCollector constructor(
    private val downstream: FlowCollector<PreferenceManager.LeagueShareAchievement?>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {
    /**
     * A missing key gives a null string, and what fromJson returns for it is up to dataSerializer.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            manager.dataSerializer.fromJson(
                value[manager.leagueShareAchievementsKey] as String?,
                PreferenceManager.LeagueShareAchievement::class.java
            )
        )
    }

}
