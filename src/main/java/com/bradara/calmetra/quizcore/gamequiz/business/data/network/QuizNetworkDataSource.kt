/*
 * Declares the quiz game's network calls as suspend functions, each wrapping its answer in
 * ApiResult. Most answers are domain models such as QuestionAnswerModel, BoosterApplyModel and
 * QuizScoredCard. Several calls take a GuestUserRequest, and the isMediaQuiz flag goes with every
 * booster and question call.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.data.network

import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel

/**
 * The quiz game's calls to the quiz API.
 */
interface QuizNetworkDataSource {
    /**
     * Returns a BoosterApplyModel, like applyVarBooster, and both calls take the 50-50 option and
     * the additional hint count.
     */
    suspend fun applyFiftyFiftyBooster(gameId: String, gameDayId: Int, attemptId: Int, qzQstMid: Int, selectedOptionFF: String, additionalHintCount: Int, request: GuestUserRequest, isMediaQuiz: Boolean): ApiResult<BoosterApplyModel>

    /**
     * Returns the same QuestionAnswerModel as getStartUpQuizQuestion, but it also takes the score,
     * the game status and the attempt counts.
     */
    suspend fun getQuizQuestions(gameId: String, questionModelId: Int, attemptId: Int, flag: String, score: Int, gameStatus: Int, attemptCount: Int, gameDayId: Int, gameMode: Int, qutiDay: Int, totalAttemptCount: Int, startTime: String, platformId: Int, guestUserRequest: GuestUserRequest, isMediaQuiz: Boolean, additionalHintCount: Int): ApiResult<QuestionAnswerModel>

    suspend fun applyVarBooster(gamId: String, qutiDay: Int, qstId: Int, selectedOption: String, boosterReq: Int, attemptId: Int, selectedOptionFF: String, additionalHintCount: Int, request: GuestUserRequest, isMediaQuiz: Boolean): ApiResult<BoosterApplyModel>

    /**
     * Unlike the other calls, this one answers with the wire model GameDetailsE, whose fields may
     * all be null.
     */
    suspend fun gameDetails(gameId: String): ApiResult<GameDetailsE>

    suspend fun getQuizScoredCard(gamId: String, qzdId: String, attmpId: String, guestUserRequest: GuestUserRequest): ApiResult<QuizScoredCard>

    suspend fun getQuizGamePlayedStatus(quizId: String): ApiResult<QuizGameStatus>

    suspend fun getIsQuizDisable(quizId: String): ApiResult<Boolean>

    /**
     * Here isGuestUser is an Int, while the landing page calls take a Boolean.
     */
    suspend fun getStartUpQuizQuestion(qstId: String, gamStrtDteTme: Int, spAthGrpId: Int, qzCatId: Int, qutiDay: Int, atmptCnt: String, isGuestUser: Int, isMediaQuiz: Boolean, difLevelId: Int): ApiResult<QuestionAnswerModel>

    suspend fun getLandingPageQuizCardPoints(isGuestUser: Boolean): ApiResult<List<LandingPageQuizPointModel>>

    suspend fun getQuizLandingPageData(isGuestUser: Boolean): ApiResult<LandingPageModel>

    suspend fun getQuizConfigDetails(gamId: String): ApiResult<QuizConfigDetails>

    /**
     * Returns the same list type as getGuestUserLeaderBoardTopRanking, so the caller chooses
     * between the two.
     */
    suspend fun getQuizLeaderBoardTopRanking(): ApiResult<List<LeaderBoardTopRankingModel>>

    suspend fun getGuestUserLeaderBoardTopRanking(): ApiResult<List<LeaderBoardTopRankingModel>>

    /**
     * Answers with ApiResult<Int>, matching the Int that QuizApiService.settleUnFinishedQuiz
     * returns.
     */
    suspend fun settleUnFinishedQuiz(gameId: String, gameDayId: Int, attemptCount: Int, totalAttemptCount: Int): ApiResult<Int>
}
