package com.bradara.feature.playerpages.api.model

import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.Type

/**
 * The player statistics that the player pages load: one match's, and one competition phase's.
 */
interface IStatsCoroutineService {
    suspend fun loadPlayerMatchStats(playerId: String, matchId: String): PlayerStatsDataModel?

    suspend fun loadSinglePlayerStatistics(
        playerId: String,
        competitionId: String,
        phase: StatsCompetitionPhase?,
        seasonId: String?,
        types: List<Type>
    ): PlayerStatsDataModel?
}
