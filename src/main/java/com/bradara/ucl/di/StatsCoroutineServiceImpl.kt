/*
 * Loads a player's statistics for one match or for a competition and turns them into
 * PlayerStatsDataModel values built with the app's resources. Both loads map every returned
 * statistic and keep only the first. They return null when the repository gives null or an empty
 * list.
 */
package com.bradara.ucl.di

import android.content.res.Resources
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.playerpages.api.model.IStatsCoroutineService
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.PlayerStatsDataModelImpl
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository

class StatsCoroutineServiceImpl(
    val competitionStatsRepository: CompetitionStatsRepository,
    val resources: Resources,
    val matchStatsRepository: MatchStatsRepository
) : IStatsCoroutineService {

    /**
     * The match id is passed before the player id, the order loadPlayerStatistics takes them.
     */
    override suspend fun loadPlayerMatchStats(playerId: String, matchId: String): PlayerStatsDataModel? =
        matchStatsRepository.loadPlayerStatistics(matchId, playerId)?.map {
            PlayerStatsDataModelImpl.fromPlayerStatistic(resources, it)
        }?.firstOrNull()

    /**
     * Always asks for the AVERAGE optional field, and a null phase is passed on as null. The types
     * are sent as a set of their names, so a list of three types with one repeated sends two
     * names.
     */
    override suspend fun loadSinglePlayerStatistics(
        playerId: String,
        competitionId: String,
        phase: StatsCompetitionPhase?,
        seasonId: String?,
        types: List<Type>
    ): PlayerStatsDataModel? =
        competitionStatsRepository.loadPlayerStatistics(
            playerId,
            listOf(StatsRequestOptionalField.AVERAGE),
            phase?.name,
            competitionId,
            seasonId,
            types.map { it.name }.toSet()
        )?.map {
            PlayerStatsDataModelImpl.fromPlayerStatistic(resources, it)
        }?.firstOrNull()
}
