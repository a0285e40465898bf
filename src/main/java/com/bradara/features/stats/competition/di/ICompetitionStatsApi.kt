/*
 * Declares the Retrofit endpoints of the competition statistics service as suspend functions. Each
 * returns a NetworkResponse with a list body and a Unit error body, so HTTP failures come back as
 * a non-Success value instead of being thrown. Retrofit leaves a null query value out of the URL.
 * It sends a collection or array value as one repeated parameter per element.
 */
package com.bradara.features.stats.competition.di

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.PlayerStatisticV2
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamRanking
import com.bradara.feature.stats.common.models.TeamStatistic
import com.bradara.feature.stats.common.models.TeamStatisticV2
import com.bradara.feature.stats.common.models.TranslationDefinitionsModel
import com.bradara.features.stats.competition.model.CompetitionStatistic
import retrofit2.http.GET
import retrofit2.http.Query

interface ICompetitionStatsApi {

    /**
     * Each stats entry becomes its own stats parameter, and a null phase drops that filter.
     */
    @GET("v1/season-statistics")
    suspend fun getSeasonStatistics(
        @Query("competitionId") competitionId: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
        @Query("stats") stats: Set<String>
    ): NetworkResponse<List<CompetitionStatistic>, Unit>

    /**
     * optionalFields is a list here, repeated per element, while the team endpoints take one
     * nullable string.
     */
    @GET("v1/player-ranking-leader")
    suspend fun getPlayerRankingLeader(
        @Query("competitionId") competitionId: String,
        @Query("limit") limit: Int,
        @Query("optionalFields") optionalFields: List<String>,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>
    ): NetworkResponse<List<PlayerRanking>, Unit>

    @GET("v1/team-ranking-leader")
    suspend fun getTeamRankingLeader(
        @Query("competitionId") competitionId: String,
        @Query("limit") limit: Int,
        @Query("optionalFields") optionalFields: String?,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
    ): NetworkResponse<List<TeamRanking>, Unit>

    /**
     * Both teamId parameters share one key, so the URL carries teamId twice, team first and then
     * opponent; optionalFields is an object and is written through its string conversion.
     */
    @GET("v1/team-statistics/head2head")
    suspend fun getHeadToHeadTeamStatistics(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: StatsRequestOptionalField,
        @Query("teamId") teamId: String,
        @Query("teamId") opponentTeamId: String
    ): NetworkResponse<List<TeamStatistic>, Unit>

    /**
     * limit and offset page through the ranking; for example, limit 20 with offset 40 asks for
     * rows after the first 40.
     */
    @GET("v1/team-ranking")
    suspend fun getTeamRanking(
        @Query("competitionId") competitionId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("optionalFields") optionalFields: String?,
        @Query("order") order: String?,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
    ): NetworkResponse<List<TeamStatistic>, Unit>

    /**
     * competitionId is an array, so one call can cover several competitions, each sent as a
     * separate competitionId parameter.
     */
    @GET("v1/player-ranking")
    suspend fun getPlayerRanking(
        @Query("competitionId") competitionId: Array<String>,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("optionalFields") optionalFields: String?,
        @Query("order") order: String?,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
        @Query("teamId") teamId: String?,
    ): NetworkResponse<List<PlayerStatistic>, Unit>

    /**
     * Unlike the other calls, stats is a single string sent as one value, and playerId is
     * required.
     */
    @GET("v2/player-statistics")
    suspend fun getPlayerStatisticsV2(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: String?,
        @Query("playerId") playerId: String,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: String,
        @Query("phase") phase: String?,
    ): NetworkResponse<List<PlayerStatisticV2>, Unit>

    /**
     * teamId is a set, so one call returns statistics for several teams in a single list.
     */
    @GET("v2/team-statistics")
    suspend fun getTeamStatisticsV2(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: String?,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
        @Query("teamId") teamId: Set<String>,
    ): NetworkResponse<List<TeamStatisticV2>, Unit>

    @GET("v1/definitions")
    suspend fun getDefinitions(): NetworkResponse<List<TranslationDefinitionsModel>, Unit>
}
