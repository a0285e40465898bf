/*
 * Declares the paged competitions endpoint that lists leagues by age and competition type. Sex and
 * countryCode are nullable, and Retrofit omits a null query parameter, so passing null leaves that
 * filter out of the request.
 */
package com.bradara.feature.playerranking.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.League
import retrofit2.http.GET
import retrofit2.http.Query

interface IPlayerRankingLeagueApi {

    @GET(value = "v2/competitions")
    suspend fun getLeagues(
        @Query("age") age: String,
        @Query("competitionType") competitionType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sex") sex: String?,
        @Query("countryCode") countryCode: String?,
    ): NetworkResponse<List<League>, Unit>
}
