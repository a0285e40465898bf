/*
 * Retrofit service whose two suspend calls both hit the form-guide endpoint, one keyed by match id
 * and one by team ids, returning the parsed DTO or an error whose body is discarded as Unit.
 */
package com.bradara.features.datacard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.datacard.data.formguide.dto.FormGuideResponseDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface IDataCardApi {
    @GET("v1/form-guide")
    suspend fun getFormGuideByMatchId(
        @Query(value = "matchId") matchId: String,
        @Query(value = "numberOfMatches") numberOfMatches: Int,
    ): NetworkResponse<FormGuideResponseDTO, Unit>

    /**
     * teamIds is a single query string, so any joining of several ids happens before this call.
     */
    @GET("v1/form-guide")
    suspend fun getFormGuideByTeamIds(
        @Query(value = "teamIds") teamIds: String,
        @Query(value = "numberOfMatches") numberOfMatches: Int,
    ): NetworkResponse<FormGuideResponseDTO, Unit>

    companion object
}
