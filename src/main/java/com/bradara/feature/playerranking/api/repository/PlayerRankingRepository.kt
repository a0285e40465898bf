package com.bradara.feature.playerranking.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.source.PlayerRankingRemoteDataSource
import com.bradara.feature.playerranking.models.GenericPlayerRanking

class PlayerRankingRepository(
    private val remote: PlayerRankingRemoteDataSource
) {

    companion object

    /**
     * Any non-success NetworkResponse (server, network or unknown error) becomes an empty list, so
     * callers cannot tell a failure from a group with no ranked players.
     */
    suspend fun loadRankingForGroup(competitionCode: String, seasonYear: String, pageSize: Int): List<GenericPlayerRanking> {
        val response = remote.api.getRankings(
            competitionCode = competitionCode,
            seasonYear = seasonYear,
            pageSize = pageSize
        )

        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> {
                emptyList()
            }
        }
    }

    suspend fun loadRankingForTeam2(competitionCode: String, seasonYear: String, teamCode: String, pageSize: Int): List<GenericPlayerRanking> {
        // Always asks for the first page (pageCursor 0). Exceptions from the call are printed and
        // also mapped to an empty list.
        return try {
            val response = remote.api.getRankings(
                competitionCode = competitionCode,
                seasonYear = seasonYear,
                pageCursor = 0,
                pageSize = pageSize,
                teamCode = teamCode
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
}
