/*
 * Retrofit declarations for team statistics, player statistics and statistic definitions. Each
 * call suspends and returns a NetworkResponse with a Unit error body, so HTTP and network failures
 * come back as values rather than thrown exceptions.
 */
package com.bradara.features.stats.match.di

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.common.models.PlayerStatisticV2
import com.bradara.feature.stats.common.models.TranslationDefinitionsModel
import com.bradara.features.stats.match.model.MatchStatsTeamModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IMatchStatsApi {
    @GET("v2/team-statistics/{matchid}")
    suspend fun fetchTeamStatistics(@Path("matchid") matchid: String): NetworkResponse<List<MatchStatsTeamModel>, Unit>

    /**
     * Retrofit leaves null playerId or stats out of the query, while optionalFields is always
     * sent.
     */
    @GET("v2/player-statistics/{matchId}")
    suspend fun fetchPlayerStatistics(
        @Path("matchId") matchId: String,
        @Query("playerId") playerId: String?,
        @Query("stats") stats: String?,
        @Query("optionalFields") optionalFields: String,
    ): NetworkResponse<List<PlayerStatisticV2>, Unit>

    @GET("v1/definitions")
    suspend fun fetchDefinitions(): NetworkResponse<List<TranslationDefinitionsModel>, Unit>
}
