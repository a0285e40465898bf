package com.bradara.feature.bracket.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The main api for the Bracket Service.
 */
interface IBracketServiceApi {
    /**
     * Gets a bracket by its competition id and season year
     * @param competitionId the competition id
     * @param seasonYear the season year
     */
    @GET("v1/bracket")
    suspend fun getBracket(
        @Query("competitionId") competitionId: String,
        @Query("seasonYear") seasonYear: String
    ): NetworkResponse<BracketServiceApiModel, Unit>

}
