package com.bradara.hospitality.moreorless.api

import com.bradara.hospitality.moreorless.api.model.Item
import com.bradara.hospitality.moreorless.api.model.Items
import com.bradara.hospitality.moreorless.api.model.Leaderboard
import com.bradara.hospitality.moreorless.api.model.Question
import com.bradara.hospitality.moreorless.api.model.Response
import com.bradara.hospitality.moreorless.api.model.Result
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.api.model.Submit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The More or Less game's backend. Every path holds a literal {matchRef} segment, which
 * MatchRefInterceptor replaces with the match of the running game (and it adds the user's
 * user_uuid to every GET while one is signed in).
 */
interface BackendInterface {

    /** The game's session for the match: points per correct answer, countdown, quiz window, venue. */
    @GET("matches/{matchRef}/session")
    suspend fun init(): Response<Item<Session>>

    /** The quiz's questions, with the quiz uuid that the votes are sent to. */
    @GET("matches/{matchRef}/questions")
    suspend fun fetchQuestions(): Response<Items<Question>>

    /** Sends one game's votes; the answer holds the points and position that they scored. */
    @POST("matches/{matchRef}/quizzes/{quizUuid}/votes")
    suspend fun submitVotes(@Path("quizUuid") quizUuid: String, @Body submit: Submit): Response<Item<Result>>

    /** One page of the leaderboard of this match's venue. */
    @GET("matches/{matchRef}/leaderboard")
    suspend fun fetchVenueLeaderboard(@Query("page") page: Int?): Response<Items<Leaderboard>>

    /** One page of the matchday's leaderboard across all venues (its rows name their venue and match). */
    @GET("matches/{matchRef}/leaderboard/matchday")
    suspend fun fetchMdLeaderboard(@Query("page") page: Int?): Response<Items<Leaderboard>>

    companion object {
        // The game server's host stands in no file: a placeholder that never resolves.
        const val BASE_URL = "https://moreorless.hospitality.example/"

        /** The interceptor is the game's MatchRefInterceptor. */
        fun create(interceptor: Interceptor): BackendInterface = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()
            .create(BackendInterface::class.java)
    }
}
