package com.bradara.feature.stats.player.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The player statistics service that [com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource]
 * reads the player leaders from. The phase arrives as its enum name, and the stats set is sent as
 * one repeated stats parameter per element.
 */
interface IStatsPlayerApi {

    @GET("v1/player-ranking-leader")
    suspend fun getPlayerRankingLeader(
        @Query("competitionId") competitionId: String,
        @Query("limit") limit: Int,
        @Query("optionalFields") optionalFields: List<StatsRequestOptionalField>?,
        @Query("phase") phase: String,
        @Query("seasonYear") seasonYear: String,
        @Query("stats") stat: Set<String>
    ): NetworkResponse<List<PlayerRanking>, Unit>
}
