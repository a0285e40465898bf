/*
 * Fetches player ranking leaders through IStatsPlayerApi and unwraps the NetworkResponse into a
 * plain list. StatsPlayerRepository calls it on the IO dispatcher, after adding played_time to the
 * stat set whenever goals_conceded is requested. Only statsPlayerApi is called here.
 */
package com.bradara.feature.stats.player.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.player.api.IMatchStatsPlayerApi
import com.bradara.feature.stats.player.api.IStatsPlayerApi
import com.bradara.feature.stats.common.models.PlayerRanking

class StatsPlayerRemoteDataSource(
    private val statsPlayerApi: IStatsPlayerApi,
    private val matchStatsPlayerApi: IMatchStatsPlayerApi
) {
    suspend fun loadPlayerRankingLeaderStats(
        competitionId: String,
        limit: Int,
        optionalFields: List<StatsRequestOptionalField>?,
        phase: String,
        seasonYear: String,
        stat: Set<String>
    ): List<PlayerRanking> {
        val response = statsPlayerApi.getPlayerRankingLeader(competitionId, limit, optionalFields, phase, seasonYear, stat)
        // Every non-success variant maps to an empty list without throwing, so a failed request
        // looks the same as an empty ranking.
        return when (response) {
            is NetworkResponse.Success -> response.body
            else -> listOf()
        }
    }
}
