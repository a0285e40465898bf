/*
 * Declares the Retrofit calls of the quiz API. Each takes its full address through @Url and
 * answers with a BaseResponseData around a wire model (an E class), a list of them, or a bare
 * Boolean or Int. registerQuestion and startUpQuizQuestion share QuestionModelE, and
 * getLandingPageData and getLeaderBoardTopRanking share LandingPageModelE. The calls in each pair
 * differ in URL, and the question pair also differs in method and body.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.remote.service

import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseData
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.QuizConfigDetailsE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.QuizGameStatusE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.BoosterApplyE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.QuestionModelE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.result.ScoreCardE
import com.bradara.calmetra.quizcore.overview.data.model.LandingPageModelE
import com.bradara.calmetra.quizcore.overview.data.model.LandingPageQuizPointModelE
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The quiz game's calls, each at the full URL that QuizNetworkDataSourceImpl fills from the
 * config's templates. The calls that carry the guest user's details post them as the body.
 */
interface QuizApiService {

    /**
     * Both booster calls share the answer type BoosterApplyE and the same body type, so only the
     * URL tells them apart.
     */
    @POST
    suspend fun applyFiftyFiftyBooster(@Url url: String, @Body request: GuestUserRequest): BaseResponseData<BoosterApplyE>

    @POST
    suspend fun applyVarBooster(@Url url: String, @Body request: GuestUserRequest): BaseResponseData<BoosterApplyE>

    /**
     * Answers with the same QuestionModelE as startUpQuizQuestion, but this one posts the guest
     * request, while startUpQuizQuestion is a GET.
     */
    @POST
    suspend fun registerQuestion(@Url url: String, @Body request: GuestUserRequest): BaseResponseData<QuestionModelE>

    @GET
    suspend fun gameDetails(@Url url: String): BaseResponseData<GameDetailsE>

    @POST
    suspend fun getQuizScoredCard(@Url url: String, @Body request: GuestUserRequest): BaseResponseData<ScoreCardE>

    /**
     * Unlike gameDetails above, this call reads its answer as QuizGameStatusE.
     */
    @GET
    suspend fun getGameDetails(@Url url: String): BaseResponseData<QuizGameStatusE>

    /**
     * The answer's data is a bare Boolean, with no wire model around it.
     */
    @GET
    suspend fun getIsQuizDisable(@Url url: String): BaseResponseData<Boolean>

    @GET
    suspend fun startUpQuizQuestion(@Url url: String): BaseResponseData<QuestionModelE>

    @GET
    suspend fun getLandingPageQuizPoints(@Url url: String): BaseResponseData<List<LandingPageQuizPointModelE>>

    @GET
    suspend fun getLandingPageData(@Url url: String): BaseResponseData<LandingPageModelE>

    @GET
    suspend fun getQuizConfigDetails(@Url url: String): BaseResponseData<QuizConfigDetailsE>

    /** The top of the leaderboard comes with the landing page's answer (its leaderboard list). */
    @GET
    suspend fun getLeaderBoardTopRanking(@Url url: String): BaseResponseData<LandingPageModelE>

    /**
     * The answer's data is a bare Int, which QuizNetworkDataSource.settleUnFinishedQuiz also
     * returns, inside ApiResult.
     */
    @GET
    suspend fun settleUnFinishedQuiz(@Url url: String): BaseResponseData<Int>
}
