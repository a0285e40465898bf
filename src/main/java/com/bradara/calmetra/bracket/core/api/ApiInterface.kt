/*
 * Declares the backend endpoints for Retrofit as suspend functions. Paths are relative, so they
 * resolve against the base URL set in API.create. The {comp} and {gameId} placeholders have no
 * @Path parameter; ApiInterceptor replaces those segments. Most calls return the Response envelope
 * with a typed payload, wrapped in Item or Items where the server sends one object or a list.
 * config returns the bare Config instead.
 */
package com.bradara.calmetra.bracket.core.api

import com.bradara.calmetra.bracket.core.api.request.QuestionPrediction
import com.bradara.calmetra.bracket.core.api.request.SlotPredictions
import com.bradara.calmetra.bracket.core.api.response.Basic
import com.bradara.calmetra.bracket.core.api.response.BracketData
import com.bradara.calmetra.bracket.core.api.response.Item
import com.bradara.calmetra.bracket.core.api.response.Items
import com.bradara.calmetra.bracket.core.api.response.Leaderboard
import com.bradara.calmetra.bracket.core.api.response.LeagueUsers
import com.bradara.calmetra.bracket.core.api.response.Leagues
import com.bradara.calmetra.bracket.core.api.response.Response
import com.bradara.calmetra.bracket.core.api.response.SlotInfo
import com.bradara.calmetra.bracket.core.api.response.UserData
import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.bracket.core.model.Config
import com.bradara.calmetra.bracket.core.model.GroupInfo
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.PageGroup
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApiInterface {

    /**
     * {gameId} is filled by ApiInterceptor. The result is not a Response envelope, so API.rulesTag
     * wraps it itself.
     */
    @GET("static-assets/web_config/{gameId}/config.json")
    suspend fun config(): Config

    @POST("api/v1/competition/{comp}/bracket/predict")
    suspend fun predict(@Body body: SlotPredictions): Response<UserData>

    @POST("api/v1/competition/{comp}/bonus-questions/predict")
    suspend fun predictQuestion(
        @Body body: QuestionPrediction
    ): Response<Item<com.bradara.calmetra.bracket.core.model.QuestionPrediction>>

    @GET("api/v1/competition/{comp}/user")
    suspend fun user(): Response<UserData>

    @GET("api/v1/competition/{comp}/bracket/init")
    suspend fun init(): Response<BracketData>

    @GET("api/v1/competition/{comp}/bracket/card")
    suspend fun card(): Response<Item<Card>>

    @GET("api/v1/competition/{comp}/slot/{slotId}/details")
    suspend fun groupInfo(@Path("slotId") groupId: Int): Response<GroupInfo>

    @GET("api/v1/competition/{comp}/slot/{slotId}/games")
    suspend fun bracketInfo(@Path("slotId") slotId: Int): Response<SlotInfo>

    /**
     * matchday_id is a String so that fetchLeaderboard can pass "" when no match day is chosen,
     * leaving the path ending in "leaderboard/". A null page is left out of the query.
     */
    @GET("api/v1/competition/{comp}/leagues/{league_id}/leaderboard/{matchday_id}")
    suspend fun leaderboard(
        @Path("league_id") leagueId: Int,
        @Path("matchday_id") matchdayId: String,
        @Query("page") page: Int? = null
    ): Response<Leaderboard>


    /**
     * Same response shape as leaderboard, addressed by competition_id instead of league_id.
     */
    @GET("api/v1/competition/{comp}/competitions/{competition_id}/leaderboard/{matchday_id}")
    suspend fun leaderboardCustom(
        @Path("competition_id") competitionId: Int,
        @Path("matchday_id") matchdayId: String,
        @Query("page") page: Int? = null
    ): Response<Leaderboard>

    /**
     * The global leaderboard has no league or competition id, only the match day and the page.
     */
    @GET("api/v1/competition/{comp}/leaderboard/{matchday_id}")
    suspend fun leaderboardGlobal(
        @Path("matchday_id") matchdayId: String,
        @Query("page") page: Int? = null
    ): Response<Leaderboard>

    @GET("api/v1/competition/{comp}/leagues")
    suspend fun leagues(): Response<Leagues>

    @GET("api/v1/competition/{comp}/leagues/private/{league_id}/users")
    suspend fun leagueUsers(@Path("league_id") id: Int): Response<LeagueUsers>

    @FormUrlEncoded
    @POST("api/v1/competition/{comp}/leagues/private/create")
    suspend fun leagueCreate(@Field("name") name: String): Response<Item<League>>

    @GET("api/v1/competition/{comp}/leagues/private/code/{code}")
    suspend fun leagueByCode(@Path("code") code: String): Response<Item<League>>

    @FormUrlEncoded
    @POST("api/v1/competition/{comp}/leagues/private/{league_id}/name")
    suspend fun leagueEdit(
        @Path("league_id") id: Int,
        @Field("name") name: String
    ): Response<Item<League>>

    @POST("api/v1/competition/{comp}/leagues/private/{league_id}/leave")
    suspend fun leagueLeave(@Path("league_id") id: Int): Response<Basic>

    @POST("api/v1/competition/{comp}/leagues/private/join/{code}")
    suspend fun leagueJoin(@Path("code") id: String): Response<Item<League>>

    @POST("api/v1/competition/{comp}/leagues/private/{league_id}/user/{league_user_id}/suspend")
    suspend fun leagueManage(
        @Path("league_id") id: Int,
        @Path("league_user_id") userId: Int
    ): Response<Item<LeaderboardItem>>

    /**
     * When the caller omits it, share_type defaults to "share_league_link".
     */
    @FormUrlEncoded
    @POST("api/v1/competition/{comp}/leagues/private/{league_id}/share_achievement")
    suspend fun leagueAchievement(
        @Path("league_id") id: Int,
        @Field("share_type") type: String = "share_league_link"
    ): Response<Unit>

    @POST("api/v1/competition/{comp}/share/bracket")
    suspend fun bracketAchievement(): Response<Unit>

    /**
     * The page value is a lowercased PageGroup.Type name, and the payload is a list of page
     * groups.
     */
    @GET("api/v1/competition/{comp}/landing_page/{page}")
    suspend fun page(@Path("page") page: String): Response<Items<PageGroup>>
}
