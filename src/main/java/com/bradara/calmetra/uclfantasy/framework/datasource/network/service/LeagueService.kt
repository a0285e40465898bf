/*
 * Declares Retrofit suspend calls for leagues, each sent to the address passed through @Url. Reads
 * return leagues, leaderboards, members and share data in the BaseResponse wrapper, and two of
 * them expect a JSON array as data. Writes post a Map<String, String>, so every value goes out as
 * JSON text, and numeric ids must be turned into strings first. A non-2xx answer makes the suspend
 * call throw.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.service

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.NewJoineeUserLeagueDetailsE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.achievements.ShareAchievementResponseBody
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.create.LeagueInfoEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.PrivateLeagueDetailEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard.LeaderboardItemE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard.PrivateLeaderboardE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard.PublicLeaderboardE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.new_joinee.NewJoineeResponseBody
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.PrivateLeagueE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pub.PublicLeagueE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.settings.LeagueSettingMembersE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.share.ShareLeagueResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The game's league service. As in FeedService, every address comes whole from EndpointManager;
 * the league actions post their arguments as a JSON object.
 */
interface LeagueService {

    @GET
    suspend fun getPrivateLeague(@Url url: String): BaseResponse<PrivateLeagueE>

    /**
     * The data must be a JSON array; if a JSON object comes in its place, Gson fails to parse it
     * and the call throws.
     */
    @GET
    suspend fun getPublicLeague(@Url url: String): BaseResponse<List<PublicLeagueE>>

    @GET
    suspend fun getPrivateLeaderboard(@Url url: String): BaseResponse<PrivateLeaderboardE>

    @GET
    suspend fun getPublicLeaderboard(@Url url: String): BaseResponse<PublicLeaderboardE>

    /**
     * Returns bare leaderboard rows, without the PublicLeaderboardE object around them.
     */
    @GET
    suspend fun getPublicRankLeaderboard(@Url url: String): BaseResponse<List<LeaderboardItemE>>

    @GET
    suspend fun getPrivateLeagueDetails(@Url url: String): BaseResponse<PrivateLeagueDetailEntity>

    @GET
    suspend fun getLeagueMembers(@Url url: String): BaseResponse<LeagueSettingMembersE>

    @GET
    suspend fun getLeagueShareGraphic(
        @Url url: String,
        @Query("leagueId") leagueId: String,
        @Query("seasonId") seasonId: String,
        @Query("userId") userId: String,
        @Query("ratio") ratio: String
    ): BaseResponse<ShareLeagueResponseBody>

    @GET
    suspend fun getAllNewJoineeLeagues(@Url url: String): BaseResponse<NewJoineeUserLeagueDetailsE>

    /**
     * isPinned is sent as decimal text, so 1 becomes isPinned=1.
     */
    @GET
    suspend fun getNewJoinee(@Url url: String, @Query("isPinned") isPinned: Int): BaseResponse<NewJoineeResponseBody>

    /**
     * Each map entry becomes one JSON field, so mapOf("k" to "1") posts {"k":"1"}; createLeague
     * and joinLeague share the LeagueInfoEntity answer.
     */
    @POST
    suspend fun createLeague(@Url url: String, @Body body: Map<String, String>): BaseResponse<LeagueInfoEntity>

    @POST
    suspend fun joinLeague(@Url url: String, @Body body: Map<String, String>): BaseResponse<LeagueInfoEntity>

    /**
     * Unlike the other league writes, the data is parsed as an Int.
     */
    @POST
    suspend fun updateLeagueName(@Url url: String, @Body body: Map<String, String>): BaseResponse<Int>

    /**
     * Delete, leave, suspend, unsuspend, reactivate, rejoin and the previous season's deletes: the
     * answer carries only its return value and message.
     */
    @POST
    suspend fun leagueAction(@Url url: String, @Body body: Map<String, String>): BaseResponse<Any>

    @POST
    suspend fun postLeagueShareAchievement(
        @Url url: String,
        @Body body: Map<String, String>
    ): BaseResponse<ShareAchievementResponseBody>
}
