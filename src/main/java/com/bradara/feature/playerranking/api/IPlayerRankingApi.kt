/*
 * Declares the Retrofit endpoints for player rankings: a paged ranking list filtered by season and
 * competition group, and one player's ranking evolution over a date window. Both are suspend calls
 * that return NetworkResponse, whose Unit error type means error bodies are not parsed into a
 * model.
 */
package com.bradara.feature.playerranking.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.models.PlayerRankingEvolution
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IPlayerRankingApi {

    /**
     * Retrofit leaves a null query parameter out of the URL, so each nullable filter applies only
     * when set. Offset defaults to 0, so passing only limit asks for the first page.
     */
    @GET(value = "v1/rankings")
    suspend fun getRankings(
        @Query("seasonYear") seasonYear: String,
        @Query("competitionGroup") competitionGroup: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int,
        @Query("teamId") teamId: String? = null,
        @Query("teamCountryCode") teamCountryCode: String? = null,
        @Query("playerCountryCode") playerCountryCode: String? = null,
        @Query("fieldPosition") fieldPosition: String? = null,
    ): NetworkResponse<List<PlayerRanking>, Unit>

    /**
     * playerId fills the path segment, and dateOffset and dateLimit have no defaults, so every
     * caller must give the window.
     */
    @GET(value = "v1/evolution/{playerId}")
    suspend fun getPlayerEvolution(
        @Path("playerId") playerId: String,
        @Query("seasonYear") seasonYear: String,
        @Query("competitionGroup") competitionGroup: String,
        @Query("dateOffset") dateOffset: Int,
        @Query("dateLimit") dateLimit: Int,
    ): NetworkResponse<PlayerRankingEvolution, Unit>
}
