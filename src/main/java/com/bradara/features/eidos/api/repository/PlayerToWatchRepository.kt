/*
 * Loads data for players to watch. Per-player statistics come through CompetitionStatsRepository,
 * and team-player records for a list of competition, season and player entries come from the
 * competition API. getPlayers moves its network calls onto the IO dispatcher and requests one
 * entry at a time, in list order. getPlayers turns any exception into an empty list, and
 * getPlayerStats maps a null result to an empty list.
 */
package com.bradara.features.eidos.api.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.core.utils.joinListToString
import com.bradara.feature.stats.common.models.PlayerStatistic
import javax.inject.Inject
import com.bradara.features.eidos.api.models.legacy.playerstowatch.PlayerCompSeason
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PlayerToWatchRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val competitionStatsRepository: CompetitionStatsRepository
) {

    suspend fun getPlayerStats(
        competitionId: String,
        seasonId: String,
        stageId: String,
        keys: Set<String>,
        playerId: String
    ): List<PlayerStatistic> {
        // stageId is passed as the phase and seasonId as the season year, and no optional fields
        // are requested.
        return competitionStatsRepository.loadPlayerStatistics(
            playerId = playerId,
            optionalFields = null,
            phase = stageId,
            competitionId = competitionId,
            seasonYear = seasonId,
            stats = keys,
        ) ?: emptyList()
    }

    suspend fun getPlayers(players: List<PlayerCompSeason>): List<TeamPlayer> =
        withContext(Dispatchers.IO) {
            try {
                // Each entry makes its own request through an API instance from the factory.
                // Entries whose call is not successful or returns no players are dropped, so the
                // output can be shorter than the input.
                players.mapNotNull { playerCompSeason ->
                    val response = CompetitionCoroutineApiFactory.createApi(context)
                        .getTeamPlayers(
                            competitionId = playerCompSeason.competitionId,
                            optionalFields = listOf("PLAYER", "TEAM")
                                .joinListToString(),
                            phase = null,
                            seasonYear = playerCompSeason.season,
                            playerIds = playerCompSeason.playerId,
                            teamIds = null,
                        )
                    // Only a Success response yields a body; every other NetworkResponse variant
                    // is treated as no result.
                    val teamPlayers = if (response is NetworkResponse.Success) response.body else null
                    // Only the first returned player is kept for each entry.
                    teamPlayers?.firstOrNull()
                }
            } catch (e: Exception) {
                // A single exception discards the results already collected for earlier entries,
                // and the whole call returns an empty list.
                Timber.e(e, "Got error while trying to get team players")
                emptyList()
            }
        }

}
