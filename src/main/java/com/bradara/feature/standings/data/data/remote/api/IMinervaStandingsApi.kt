/*
 * Declares the Retrofit call for a GET to "standings", resolved against the base URL the Minerva
 * module gives. The result is a NetworkResponse holding the standings groups on success or a Unit
 * error body.
 */
package com.bradara.feature.standings.data.data.remote.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.standings.data.model.GroupStandings
import retrofit2.http.GET
import retrofit2.http.Query

interface IMinervaStandingsApi {

    /**
     * When phase or formGuideLength is null, Retrofit leaves that query parameter out of the
     * request.
     */
    @GET("standings")
    suspend fun fetchStandings(
        @Query("competitionId") competitionId: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
        @Query("formGuideLength") formGuideLength: Int?,
        @Query("language") language: String,
    ): NetworkResponse<List<GroupStandings>, Unit>
}
