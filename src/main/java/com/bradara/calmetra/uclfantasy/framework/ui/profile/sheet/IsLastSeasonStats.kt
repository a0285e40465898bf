/*
 * Answers whether a player's detail stats are last season's by delegating to the domain extension
 * isLastSeasonStats.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.isLastSeasonStats

@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
private object IsLastSeasonStats: Function1<PlayerDetailStats?, Boolean> {
    override fun invoke(stats: PlayerDetailStats?): Boolean {
        if (stats != null) {
            return stats.isLastSeasonStats()
        }
        // Null stats count as not last season.
        return false
    }
}
