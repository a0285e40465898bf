package com.bradara.feature.playerranking.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.models.PlayerRankingEvolution
import com.bradara.feature.playerranking.api.source.PlayerRankingRemoteDataSource
import javax.inject.Inject

class PlayerRankingRepository @Inject constructor(
    val remote: PlayerRankingRemoteDataSource
) {

    companion object {}

    /**
     * Any non-success NetworkResponse (server, network or unknown error) becomes an empty list, so
     * callers cannot tell a failure from a group with no ranked players.
     */
    suspend fun loadRankingForGroup(competitionCode: String, seasonYear: String, pageSize: Int): List<PlayerRanking> {
        val response = remote.api.getRankings(
            competitionGroup = competitionCode,
            seasonYear = seasonYear,
            limit = pageSize
        )

        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                emptyList()
            }
        }
    }

    suspend fun loadRankingForTeam2(competitionCode: String, seasonYear: String, teamCode: String, pageSize: Int): List<PlayerRanking> {
        // Always asks for the first page (offset 0). Exceptions from the call are printed and
        // also mapped to an empty list.
        return try {
            val response = remote.api.getRankings(
                competitionGroup = competitionCode,
                seasonYear = seasonYear,
                offset = 0,
                limit = pageSize,
                teamId = teamCode
            )

            when (response) {
                is NetworkResponse.Success -> response.body
                else -> {
                    emptyList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            emptyList()
        }
    }

    /**
     * The player's rank evolution in the group's season: the first date window of up to 50 entries,
     * as the player page's ranking card shows it.
     */
    suspend fun getPlayerRankings(
        personId: String,
        season: String,
        competitionGroup: String,
    ): NetworkResponse<PlayerRankingEvolution, Unit> = remote.api.getPlayerEvolution(
        playerId = personId,
        seasonYear = season,
        competitionGroup = competitionGroup,
        dateOffset = 0,
        dateLimit = 50,
    )
}
