package com.bradara.hospitality.predictor.core.api

import com.bradara.hospitality.predictor.core.api.response.Item
import com.bradara.hospitality.predictor.core.api.response.Response
import com.bradara.hospitality.predictor.core.model.Match
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All values, scores included, travel as query parameters, and POST and PUT send no body. The
 * server's field names are fixed by the query keys, such as home_team_score_half_time. Scores are
 * passed through as given, with no range check. Only getMatch takes a nullable id, so a match can
 * be fetched without a user. Every call, delete included, returns the same Response<Item<Match>>
 * wrapper.
 */
interface ApiInterface {

    /**
     * Gets a match based on referenceId
     * @property matchRefId Unique id of the match
     * @property mpsId MPS id of the user to obtain prediction details
     * @return A wrapper[Response<Item<Match>>]: the model [Match]
     */
    @GET("matches/{matchRefId}")
    suspend fun getMatch(
        @Path("matchRefId") matchRefId: Int,
        @Query("mps_id") mpsId: String?
    ): Response<Item<Match>>

    /**
     * Creates a prediction with the scores of both teams for a match
     * @property matchRefId: The matchRefId of the match that the prediction is tied to
     * @property mpsId: The MPS id of the user
     * @property name: The username of the user
     * @property homeHalfTimeScore: The predicted half-time scored of the home team
     * @property awayHalfTimeScore: The predicted half-time scored of the way team
     * @property homeScore: The predicted full-time score of the home team
     * @property awayScore: The predicted full-time score of the way team
     * @return A wrapper[Response<Item<Match>>]: the model [Match]
     */
    @POST("matches/{matchRefId}/prediction")
    suspend fun createPrediction(
        @Path("matchRefId") matchRefId: Int,
        @Query("mps_id") mpsId: String,
        @Query("name") name: String,
        @Query("home_team_score_half_time") homeHalfTimeScore: Int,
        @Query("away_team_score_half_time") awayHalfTimeScore: Int,
        @Query("home_team_score") homeScore: Int,
        @Query("away_team_score") awayScore: Int
    ): Response<Item<Match>>

    /**
     * Update scores of both teams for a match
     * @property predictionHash: The hash that uniquely identifies the prediction
     * @property mpsId: The MPS id of the user
     * @property homeHalfTimeScore: The predicted half-time scored of the home team
     * @property awayHalfTimeScore: The predicted half-time scored of the way team
     * @property homeScore: The predicted full-time score of the home team
     * @property awayScore: The predicted full-time score of the way team
     * @return A wrapper[Response<Item<Match>>]: the model [Match]
     */
    @PUT("predictions/{predictionHash}")
    suspend fun updatePrediction(
        @Path("predictionHash") predictionHash: String,
        @Query("mps_id") mpsId: String,
        @Query("home_team_score_half_time") homeHalfTimeScore: Int,
        @Query("away_team_score_half_time") awayHalfTimeScore: Int,
        @Query("home_team_score") homeScore: Int,
        @Query("away_team_score") awayScore: Int
    ): Response<Item<Match>>

    /**
     * Deletes a prediction for a match
     * @property predictionHash: The hash that uniquely identifies the prediction
     * @property mpsId: The MPS id of the user
     * @return A wrapper[Response<Item<Match>>]: the model [Match]
     */
    @DELETE("predictions/{predictionHash}")
    suspend fun deletePredictionRequest(
        @Path("predictionHash") predictionHash: String,
        @Query("mps_id") mpsId: String
    ): Response<Item<Match>>
}
