/*
 * Declares the Retrofit service for the draws endpoint. It is a suspend GET on v1/draws whose
 * filters become query parameters. It returns a NetworkResponse holding either the draw list or a
 * Unit error body.
 */
package com.bradara.feature.draw.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.models.DrawAPIModel
import retrofit2.http.GET
import retrofit2.http.Query

interface IDrawAPI {

    // GET /v1/draws
    @GET("v1/draws")
    suspend fun fetchDraws(
        @Query("drawId") drawId: String? = null,
        @Query("competitionId") competitionId: String? = null,
        @Query("seasonYear") seasonYear: String? = null,
        @Query("optionalFields") optionalFields: String?,
        @Query("order") order: Order? = null
    ): NetworkResponse<List<DrawAPIModel>, Unit>

}
