/*
 * Declares the Retrofit call that fetches player statuses for one match and team, giving back
 * either a parsed PlayerStatusResponse or a failure in NetworkResponse with no typed error body.
 */
package com.bradara.features.playerstatus.di

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.playerstatus.model.PlayerStatusResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * When status is left null, Retrofit leaves that query parameter out of the request.
 */
interface IPlayerStatusApi {
    @Suppress("MaxLineLength")
    @GET("v3/playerstatus")
    suspend fun fetchPlayerStatus(
        @Query("matchId") matchId: String,
        @Query("teamId") teamId: String,
        @Query("status") status: String? = null,
    ): NetworkResponse<PlayerStatusResponse, Unit>

    companion object
}
