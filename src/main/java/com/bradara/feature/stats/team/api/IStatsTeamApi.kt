/*
 * Retrofit declarations for three team statistics GET endpoints. Each one suspends and returns a
 * nullable NetworkResponse whose error body is Unit. Every argument becomes a query string entry,
 * and Retrofit leaves out any query parameter whose value is null. Collection arguments, such as
 * the stats Set and the optionalFields List, are expanded into one repeated entry per element.
 */
package com.bradara.feature.stats.team.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamRanking
import com.bradara.feature.stats.common.models.TeamStatistic
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Parameters are declared in alphabetical order, so the query string follows that order, not the
 * order of importance.
 */
interface IStatsTeamApi {

    /**
     * The stats value is a single string here, while getTeamRankingLeader takes a Set and sends
     * each stat as a separate entry.
     */
    @GET(value = "v1/team-statistics")
    suspend fun getTeamStatistics(
        @Query(value = "competitionId") competitionId: String,
        @Query(value = "optionalFields") optionalFields: String?,
        @Query(value = "phase") phase: String?,
        @Query(value = "seasonYear") seasonYear: String?,
        @Query(value = "stats") stat: String,
        @Query(value = "teamId") teamId: String
    ): NetworkResponse<List<TeamStatistic?>, Unit>?

    @GET(value = "v1/team-ranking-leader")
    suspend fun getTeamRankingLeader(
        @Query(value = "competitionId") competitionId: String,
        @Query(value = "limit") limit: Int,
        @Query(value = "optionalFields") optionalFields: String?,
        @Query(value = "phase") phase: String?,
        @Query(value = "seasonYear") seasonYear: String?,
        @Query(value = "stats") stat: Set<String>
    ): NetworkResponse<List<TeamRanking>, Unit>?

    @GET(value = "v1/team-ranking")
    suspend fun getTeamRanking(
        @Query(value = "competitionId") competitionId: String,
        @Query(value = "limit") limit: Int,
        @Query(value = "offset") offset: Int,
        @Query(value = "optionalFields") optionalFields: List<StatsRequestOptionalField>?,
        @Query(value = "order") order: String?,
        @Query(value = "phase") phase: CompetitionPhaseModel?,
        @Query(value = "seasonYear") seasonYear: String?,
        @Query(value = "stats") stat: String?,
    ): NetworkResponse<List<TeamStatistic?>, Unit>?
}
