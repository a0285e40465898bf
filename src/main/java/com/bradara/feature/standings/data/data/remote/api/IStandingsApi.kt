/*
 * Declares the Retrofit call for a GET to "v1/standings", resolved against the host root the
 * standings module picks. The caller can filter by competition, season, round, groups, teams or
 * phase.
 */
package com.bradara.feature.standings.data.data.remote.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.standings.data.model.GroupStandings
import retrofit2.http.GET
import retrofit2.http.Query

interface IStandingsApi {

    @GET("v1/standings")
    suspend fun fetchStandings(
        @Query("competitionId") competitionId: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("roundId") roundId: String? = null,
        @Query("groupIds") groupIds: Set<String>? = null,
        @Query("teamIds") teamIds: Set<String>? = null,
        @Query("phase") phase: String?,
    ): NetworkResponse<List<GroupStandings>, Unit>
}
