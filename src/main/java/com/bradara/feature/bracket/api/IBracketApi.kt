/*
 * Declares the Retrofit call that fetches bracket data for a competition and season, sent as query
 * parameters; the result is wrapped in a NetworkResponse whose error body is Unit.
 */
package com.bradara.feature.bracket.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.bracket.api.model.BracketApiWrapper
import retrofit2.http.GET
import retrofit2.http.Query

interface IBracketApi {

    @GET("v5/matches/bracket")
    suspend fun fetchBracket(
        @Query("competitionId") competitionId: String,
        @Query("seasonYear") seasonYear: String
    ) : NetworkResponse<BracketApiWrapper, Unit>

}
