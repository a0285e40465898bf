/*
 * Declares a prediction game's remote calls as a Retrofit service, where each suspend function
 * maps to one HTTP endpoint under a competition and season, and its return type is what the
 * converter decodes from the body. The calls fall into setup (config, init, landing pages),
 * private leagues, predictions with leaderboards and history, and game cards. Most results come
 * wrapped in Response, with Item holding one object and Items holding a list. The interface keeps
 * no state, and its functions can only be called from a coroutine.
 */
package com.bradara.calmetra.predictor.core.api

import com.bradara.calmetra.predictor.core.api.request.PredictionData
import com.bradara.calmetra.predictor.core.api.response.Basic
import com.bradara.calmetra.predictor.core.api.response.H2H
import com.bradara.calmetra.predictor.core.api.response.Item
import com.bradara.calmetra.predictor.core.api.response.Items
import com.bradara.calmetra.predictor.core.api.response.Leaderboard
import com.bradara.calmetra.predictor.core.api.response.LeagueUsers
import com.bradara.calmetra.predictor.core.api.response.Leagues
import com.bradara.calmetra.predictor.core.api.response.Match
import com.bradara.calmetra.predictor.core.api.response.MatchDays
import com.bradara.calmetra.predictor.core.api.response.MatchScores
import com.bradara.calmetra.predictor.core.api.response.Matches
import com.bradara.calmetra.predictor.core.api.response.Response
import com.bradara.calmetra.predictor.core.api.response.ScoresData
import com.bradara.calmetra.predictor.core.model.Card
import com.bradara.calmetra.predictor.core.model.Config
import com.bradara.calmetra.predictor.core.model.FormGuide
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.PageGroup
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.Rules
import com.bradara.calmetra.predictor.core.model.Sentinel
import com.bradara.calmetra.predictor.core.model.Session

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. Because the functions are
 * suspend, a call resumes only once the response body is decoded, or throws on a transport or HTTP
 * failure.
 */
@Suppress("unused")
internal interface ApiInterface {
    /**
     * Unlike every other call, config reads a static JSON file and returns the model bare, with no
     * Response envelope to unwrap.
     */
    @GET("static-assets/web_config/{comp}/config.json")
    suspend fun config(): Config

    @GET("api/v1/competition/{comp}/season/{season}/predictor/init")
    suspend fun init(): Response<Session>

    /**
     * Retrofit URL-encodes pageType by default, so a value containing a slash stays inside this
     * one segment.
     */
    @GET("api/v1/competition/{comp}/season/{season}/landingpage/{page_type}")
    suspend fun page(@Path("page_type") pageType: String): Response<Items<PageGroup>>

    //region Leagues
    @GET("api/v1/competition/{comp}/season/{season}/predictor/leagues")
    suspend fun leagues(): Response<Leagues>

    /**
     * This only looks a league up by its invite code, while leagueJoin below posts the same code
     * to actually join.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/code/{code}")
    suspend fun leagueByCode(@Path("code") code: String): Response<Item<League>>

    @POST("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/join/{code}")
    suspend fun leagueJoin(@Path("code") code: String): Response<Item<League>>

    @FormUrlEncoded
    @POST("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/create")
    suspend fun leagueCreate(@Field("name") name: String): Response<Item<League>>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/{league_id}/users")
    suspend fun leagueUsers(@Path("league_id") leagueId: Int): Response<LeagueUsers>

    @POST("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/{league_id}/leave")
    suspend fun leagueLeave(@Path("league_id") leagueId: Int): Response<Basic>

    @FormUrlEncoded
    @POST("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/{league_id}/name")
    suspend fun leagueEdit(@Path("league_id") leagueId: Int, @Field("name") name: String): Response<Item<League>>

    /**
     * When a caller omits shareType, Kotlin fills in the default. The Unit result means any
     * response body is ignored.
     */
    @FormUrlEncoded
    @POST("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/{league_id}/share_achievement")
    suspend fun leagueAchievement(
        @Path("league_id") leagueId: Int,
        @Field("share_type") shareType: String = "share_league_link",
    ): Response<Unit>

    /**
     * This posts to the member's suspend path within the league and returns that member's updated
     * LeaderboardItem.
     */
    @POST("api/v1/competition/{comp}/season/{season}/predictor/leagues/private/{league_id}/user/{league_user_id}/suspend")
    suspend fun leagueManage(
        @Path("league_id") leagueId: Int,
        @Path("league_user_id") leagueUserId: Int,
    ): Response<Item<LeaderboardItem>>

    /**
     * For one match, this returns the leagues whose members' predictions can be compared head to
     * head.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/h2h/leagues/{match_id}")
    suspend fun friendsPredictions(@Path("match_id") matchId: Int): Response<Items<League>>
    //endregion

    //region Features
    @GET("api/v1/competition/{comp}/season/{season}/predictor/score_rules")
    suspend fun rules(@Query("fixture_id") fixtureId: Int?): Response<Rules>

    /**
     * The match id goes in the path, and the single form guide comes back in an Item.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/matches/form-guide/{match_id}")
    suspend fun formGuide(@Path("match_id") matchId: Int): Response<Item<FormGuide>>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/h2h/{opponent_user_id}")
    suspend fun h2h(@Path("opponent_user_id") opponentUserId: Int): Response<H2H>

    /**
     * The model Match is written with its full package because the response Match is imported
     * above under the same short name.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/h2h/match_day/{match_day_id}/{opponent_user_id}")
    suspend fun h2hMatches(
        @Path("match_day_id") matchDayId: Int,
        @Path("opponent_user_id") opponentUserId: Int,
    ): Response<Items<com.bradara.calmetra.predictor.core.model.Match>>

    /**
     * matches, matchesSentinel and matchesSync all key on the same match day id. Sync adds the
     * mhash string as an extra path segment and returns the same Matches shape.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/matches/{match_day_id}")
    suspend fun matches(@Path("match_day_id") matchDayId: Int): Response<Matches>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/matches/{match_day_id}/sentinel")
    suspend fun matchesSentinel(@Path("match_day_id") matchDayId: Int): Response<Sentinel>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/matches/{match_day_id}/sync/{mhash}")
    suspend fun matchesSync(@Path("match_day_id") matchDayId: Int, @Path("mhash") mhash: String): Response<Matches>

    /**
     * Here the match day id is a String, unlike the Int used by matches. A null page is left out
     * of the query string.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/leaderboard/{matchday_id}")
    suspend fun leaderboardGlobal(
        @Path("matchday_id") matchdayId: String,
        @Query("page") page: Int? = null,
    ): Response<Leaderboard>

    /**
     * This has the same shape as leaderboardGlobal, but is scoped by a competition id that is
     * separate from the {comp} segment.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/competitions/{competition_id}/leaderboard/{matchday_id}")
    suspend fun leaderboardCustom(
        @Path("competition_id") competitionId: Int,
        @Path("matchday_id") matchdayId: String,
        @Query("page") page: Int? = null,
    ): Response<Leaderboard>

    /**
     * This has the same shape again, scoped to one league by its id.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/leagues/{league_id}/leaderboard/{matchday_id}")
    suspend fun leaderboard(
        @Path("league_id") leagueId: Int,
        @Path("matchday_id") matchdayId: String,
        @Query("page") page: Int? = null,
    ): Response<Leaderboard>

    /**
     * The converter serialises PredictionData as the request body, and the saved prediction is
     * returned in an Item.
     */
    @POST("api/v1/competition/{comp}/season/{season}/predictor/matches/{matchId}/predictions")
    suspend fun predict(
        @Path("matchId") matchId: Int,
        @Body predictionData: PredictionData,
    ): Response<Item<Prediction>>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/matches/players/{match_id}")
    suspend fun players(@Path("match_id") matchId: Int): Response<Items<Player>>

    /**
     * The joker is set with a bare POST that carries only the match id, and the affected
     * prediction comes back.
     */
    @POST("api/v1/competition/{comp}/season/{season}/predictor/matches/{matchId}/joker")
    suspend fun joker(@Path("matchId") matchId: Int): Response<Item<Prediction>>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/match_days")
    suspend fun matchDays(): Response<MatchDays>

    /**
     * The page number is optional, and null omits it so the history starts wherever the server
     * chooses.
     */
    @GET("api/v1/competition/{comp}/season/{season}/predictor/prediction/history")
    suspend fun scores(@Query("page") page: Int? = null): Response<ScoresData>

    @GET("api/v1/competition/{comp}/season/{season}/predictor/prediction/match_points_history/{prediction_id}")
    suspend fun matchScores(@Path("prediction_id") predictionId: Int): Response<MatchScores>
    //endregion

    //region GameCard
    @GET("api/v1/competition/{comp}/season/{season}/cards/usermatchday")
    suspend fun card(@Query("gh_user_id") ghUserId: Int?): Response<Card>

    /**
     * The v query is dropped when null. This returns the imported response Match, not the model
     * Match used by h2hMatches.
     */
    @GET("api/v1/competition/{comp}/season/{season}/cards/matches/{ref_match_id}")
    suspend fun gameCard(
        @Path("ref_match_id") matchId: Int,
        @Query("v") v: String?
    ): Response<Match>

    @GET("api/v1/competition/{comp}/season/{season}/cards/matches/{ref_match_id}/sentinel")
    suspend fun gameCardSentinel(@Path("ref_match_id") matchId: Int): Response<Sentinel>

    @GET("api/v1/competition/{comp}/season/{season}/cards/matches/{ref_match_id}/prediction")
    suspend fun gameCardPrediction(
        @Path("ref_match_id") matchId: Int,
        @Query("v") v: String?,
    ): Response<Item<Prediction>>

    /**
     * This sends the same PredictionData body as predict, but under the cards path for the
     * referenced match.
     */
    @POST("api/v1/competition/{comp}/season/{season}/cards/matches/{ref_match_id}/prediction")
    suspend fun gameCardPredict(
        @Path("ref_match_id") matchId: Int,
        @Body predictData: PredictionData,
    ): Response<Item<Prediction>>
    //endregion

}
