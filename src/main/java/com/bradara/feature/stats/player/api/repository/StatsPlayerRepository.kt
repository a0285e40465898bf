package com.bradara.feature.stats.player.api.repository

import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsPlayerRepository(
    private val remoteDataSource: StatsPlayerRemoteDataSource
) {
    /**
     * Any exception other than cancellation, including one from the remote call, yields an empty list, so callers cannot
     * tell a failure from an empty ranking.
     */
    suspend fun loadPlayerRankingLeaderStats(params: StatsPlayerRequestParams): List<PlayerRanking> {
        return try {
            // Runs the request on the IO dispatcher and resumes in the caller's context.
            withContext(Dispatchers.IO) {
                val statsGoalsConceded = "goals_conceded"

                // Goals conceded also needs the played time stat
                val stats = params.stat.toMutableSet().apply {
                    // Works on a copy, so params.stat is unchanged. The set keeps played_time
                    // unique: {goals_conceded} becomes {goals_conceded, played_time}.
                    if (contains(statsGoalsConceded)) add("played_time")
                }

                remoteDataSource.loadPlayerRankingLeaderStats(
                    competitionId = params.competitionId,
                    limit = params.limit,
                    optionalFields = params.optionalFields,
                    phase = params.phase.name,
                    seasonYear = params.seasonYear,
                    stat = stats
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {

    }
}
