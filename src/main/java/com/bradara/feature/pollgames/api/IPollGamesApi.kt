/*
 * Retrofit interface for the poll-games endpoints: it lists a competition's polls, fetches one
 * poll, posts a vote and lists current polls. Every call is a suspend function. The read calls
 * return NetworkResponse with a Unit error body. The vote returns a plain Response, so callers
 * check its status code.
 */
package com.bradara.feature.pollgames.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.pollgames.api.model.MetaResponseListPoll
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps the List parameters as exact types in the JVM signatures so Retrofit can read the element
 * types.
 */
@JvmSuppressWildcards
interface IPollGamesApi {
    // --- Polls V1 ---
    @GET("v1/polls")
    suspend fun getPolls(
        @Query("competitionId") competitionId: String,
        @Query("types") types: List<Poll.Type>?,
        @Query("status") status: List<Poll.Status>?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): NetworkResponse<MetaResponseListPoll, Unit>

    /**
     * The pollId path segment is filled from the poll argument.
     */
    @GET("v1/polls/{pollId}")
    suspend fun getPoll(@Path("pollId") poll: String): NetworkResponse<Poll, Unit>

    /**
     * The body is Void, so only the status code and headers carry the outcome.
     */
    @POST("v1/polls/{pollId}/votes")
    suspend fun submitVote(
        @Path("pollId") poll: String,
        @Body vote: PollVoteBody,
    ): Response<Void>

    /**
     * Unlike getPolls, this filters by subtypes and tags instead of status; Retrofit leaves out
     * any null list.
     */
    @GET("v1/current-polls")
    suspend fun getCurrentPolls(
        @Query("competitionId") competitionId: String,
        @Query("types") types: List<Poll.Type>?,
        @Query("subtypes") subtypes: List<Poll.SubType>?,
        @Query("tags") tags: List<String>?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): NetworkResponse<MetaResponseListPoll, Unit>
}
