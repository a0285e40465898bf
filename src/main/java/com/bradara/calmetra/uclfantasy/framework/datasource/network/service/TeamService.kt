/*
 * Declares two Retrofit GETs that fetch team lists from addresses given per call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.service

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.TeamEntity
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The game's teams feeds; the addresses come whole from EndpointManager.
 */
interface TeamService {

    /**
     * Both return List<TeamEntity>; only the address separates them.
     */
    @GET
    suspend fun getTeams(@Url url: String): BaseResponse<List<TeamEntity>>

    @GET
    suspend fun getEveryTeams(@Url url: String): BaseResponse<List<TeamEntity>>
}
