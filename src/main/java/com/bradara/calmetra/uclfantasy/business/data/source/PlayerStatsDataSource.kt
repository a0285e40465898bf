/*
 * Declares a source that streams one player's detail stats, looked up by player id.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import kotlinx.coroutines.flow.Flow

interface PlayerStatsDataSource {
    /**
     * Stats inside each emitted result may be null.
     */
    fun getPlayerStats(playerId: String): Flow<ResourceNew<PlayerDetailStats?>>
}
