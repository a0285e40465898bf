/*
 * Pairs a team player with the competition, season and statistics used in a player comparison; as
 * a data class it gets equals and copy from all four fields.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.stats.common.models.PlayerStatistic

data class ComparedPlayer(
    val teamPlayer: TeamPlayer,
    val competitionId: String,
    val season: String,
    val playerStats: PlayerStatistic
)  {
    override fun hashCode(): Int {
        var result = teamPlayer.hashCode()
        result = 31 * result + competitionId.hashCode()
        result = 31 * result + season.hashCode()
        result = 31 * result + playerStats.hashCode()
        return result
    }
}
