/*
 * Singleton repository that hands player stats requests straight to PlayerStatsDataSource.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.PlayerStatsDataSource
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerStatsRepository @Inject constructor(
    private val playerStatsDataSource: PlayerStatsDataSource
) {

    /**
     * There is no mapping or caching here, so the flow, including any null stats inside
     * ResourceNew, is exactly what the data source emits.
     */
    fun getPlayerStats(playerId: String): Flow<ResourceNew<PlayerDetailStats?>> = playerStatsDataSource.getPlayerStats(playerId)
}
