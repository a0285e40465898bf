/*
 * Retrofit interface for competition data endpoints, resolved against a base URL supplied where
 * Retrofit is built. Every call is a suspend function returning NetworkResponse, which wraps
 * either a parsed body, an HTTP error with a Unit error body, or a network failure. Callers
 * therefore branch on the response type.
 */
package com.bradara.feature.common.api.competition

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.models.team.Team
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ICompetitionApi {

    @GET("v2/competitions/{competitionId}/seasons")
    suspend fun getSeasons(
        @Path("competitionId") competitionId: String,
    ): NetworkResponse<List<Season>, Unit>

    @GET("v2/teams")
    suspend fun getTeams(
        @Query("competitionId") competitionId: String? = null,
        @Query("limit") limit: Int? = 100,
        @Query("offset") offset: Int? = 0,
        @Query("seasonYear") seasonYear: String? = null,
        @Query("teamIds") teamIds: String? = null,
    ): NetworkResponse<List<Team>, Unit>

    @GET("v2/players")
    suspend fun getPlayers(
        @Query("competitionContext") competitionContext: String,
        @Query("playerIds") playerIds: String,
    ): NetworkResponse<List<Player>, Unit>

    @GET("v2/round-participants")
    suspend fun getRoundParticipants(
        @Query("competitionId") competitionId: String,
        @Query("seasonYear") seasonYear: String,
    ): NetworkResponse<List<RoundParticipants>, Unit>

    @GET("v2/competition-structure")
    suspend fun getCompetitionStructure(
        @Query("competitionId") competitionId: String,
        @Query("seasonYears") seasonYears: List<String>,
    ): NetworkResponse<List<CompetitionStructure>, Unit>

    /**
     * Paged with page and pagesize. The response is one CoefficientsApiDataModel, not a list.
     */
    @GET("v2/coefficients")
    suspend fun getCoefficients(
        @Query("language") language: String,
        @Query("coefficientRange") coefficientRange: String,
        @Query("coefficientType") coefficientType: String,
        @Query("seasonYear") seasonYear: String,
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int,
    ): NetworkResponse<CoefficientsApiDataModel, Unit>
}
