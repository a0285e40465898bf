/*
 * Declares the competition service's HTTP endpoints as Retrofit suspend functions. Each returns a
 * NetworkResponse whose success body is the parsed model and whose error body is Unit, so callers
 * branch on the response type instead of catching HTTP failures. Path arguments fill the URL
 * template and query arguments are appended, with Retrofit leaving out any query whose argument is
 * null.
 */
package com.bradara.android.core.api.competition

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.model.TeamSquad
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.common.api.competition.models.team.Team
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionCoroutineApi {
    @GET("v2/competitions/{competitionId}/seasons")
    suspend fun getSeasons(
        @Path("competitionId") competitionId: String,
    ): NetworkResponse<List<Season>, Unit>

    /**
     * All three filters are nullable, so a call can narrow by any subset of competition, season
     * and teams.
     */
    @GET("v2/round-participants")
    suspend fun getRoundParticipants(
        @Query("competitionId") competitionId: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("teamId") teamIds: String?,
    ): NetworkResponse<List<RoundParticipants>, Unit>

    /**
     * Retrofit expands playerLists into one playerLists parameter per set element. A null phase or
     * a null set adds no parameter.
     */
    @GET("v2/competitions/{competitionId}/seasons/{seasonYear}/teams/{teamId}/squad")
    suspend fun getTeamSquad(
        @Path("competitionId") competitionId: String,
        @Path("seasonYear") seasonYear: String,
        @Path("teamId") teamId: String,
        @Query("phase") phase: String?,
        @Query("playerLists") playerLists: Set<String>?,
    ): NetworkResponse<TeamSquad, Unit>

    @GET("v2/team-players")
    suspend fun getTeamPlayers(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
        @Query("playerId") playerIds: String?,
        @Query("teamId") teamIds: String?,
    ): NetworkResponse<List<TeamPlayer>, Unit>

    /**
     * Every argument defaults to null, so getTeams() with no arguments requests v2/teams with no
     * query string.
     */
    @GET("v2/teams")
    suspend fun getTeams(
        @Query("competitionId") competitionId: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("seasonYear") seasonYear: String? = null,
        @Query("teamIds") teamIds: String? = null,
    ): NetworkResponse<List<Team>, Unit>
}
