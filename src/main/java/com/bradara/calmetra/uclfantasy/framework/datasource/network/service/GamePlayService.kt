/*
 * Turns each suspend method into one HTTP call on an address passed through @Url, with no path
 * fixed here. Writes post a UserTeamEntity or a small payload; reads are plain GETs into the same
 * BaseResponse wrapper. User and opponent reads share one entity type, so only the address decides
 * whose data comes back. A non-2xx answer makes the suspend call throw instead of returning.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.service

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.GameDayEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamCreateAckEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamNameValidateEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UpdateFavTeamPayload
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UpdateTeamNamePayload
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.shareteam.ShareTeamE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.PointSummaryE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer.TransferSummaryE
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The game's user services: the user's team, its saves (team, transfers, substitutions, captain,
 * booster, name, favourite club), gamedays, summaries and the gamer card. The addresses come
 * whole from EndpointManager; a save answers with the server's return value and message only.
 */
interface GamePlayService {

    /**
     * Only this save has a typed answer; an absolute url replaces Retrofit's base URL, while a
     * relative one is resolved against it.
     */
    @POST
    suspend fun createTeam(@Url url: String, @Body userTeam: UserTeamEntity): BaseResponse<TeamCreateAckEntity>

    /**
     * With BaseResponse<Any>, Gson parses the data into untyped maps, lists or primitives, so
     * callers of this and the other Any calls read the wrapper, not the data.
     */
    @POST
    suspend fun saveTransfer(@Url url: String, @Body userTeam: UserTeamEntity): BaseResponse<Any>

    /**
     * Posts the same UserTeamEntity body as saveTransfer; only the address tells the server which
     * change to save.
     */
    @POST
    suspend fun saveSubstitution(@Url url: String, @Body userTeam: UserTeamEntity): BaseResponse<Any>

    /**
     * Captain and booster saves also post the whole UserTeamEntity rather than a single field of
     * it.
     */
    @POST
    suspend fun makeCaptain(@Url url: String, @Body userTeam: UserTeamEntity): BaseResponse<Any>

    @POST
    suspend fun saveBooster(@Url url: String, @Body userTeam: UserTeamEntity): BaseResponse<Any>

    @POST
    suspend fun validateTeamName(@Url url: String, @Body teamName: TeamNameValidateEntity): BaseResponse<Any>

    @POST
    suspend fun updateTeamName(
        @Url pointSummaryUrl: String,
        @Body updateTeamNameRequest: UpdateTeamNamePayload
    ): BaseResponse<Any>

    @POST
    suspend fun updateFavTeam(
        @Url pointSummaryUrl: String,
        @Body updateFavTeamRequest: UpdateFavTeamPayload
    ): BaseResponse<Any>

    @GET
    suspend fun getUserTeam(@Url url: String): BaseResponse<TeamEntity>

    /**
     * Same shape as getUserTeam; endpointUrl must carry whatever names the opponent, since no
     * other parameter does.
     */
    @GET
    suspend fun getOpponentTeam(@Url endpointUrl: String): BaseResponse<TeamEntity>

    @GET
    suspend fun getGameDays(@Url url: String): BaseResponse<GameDayEntity>

    @GET
    suspend fun getOpponentGameDays(@Url endpointUrl: String): BaseResponse<GameDayEntity>

    @GET
    suspend fun getGamerCard(@Url url: String): BaseResponse<GamerCardEntity>

    /**
     * Gson leaves a list null, not empty, when its key is missing, so both PointSummaryE lists
     * need null checks.
     */
    @GET
    suspend fun getPointSummary(@Url url: String): BaseResponse<PointSummaryE>

    @GET
    suspend fun getTransferSummary(@Url url: String): BaseResponse<TransferSummaryE>

    /** isDownloadShare is "true" for the picture to download, "false" for the one to share. */
    @GET
    suspend fun getShareTeamGraphics(
        @Url pointSummaryUrl: String,
        @Query("download") isDownloadShare: String
    ): BaseResponse<ShareTeamE>
}
