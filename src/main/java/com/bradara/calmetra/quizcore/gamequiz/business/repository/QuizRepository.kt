/*
 * Declares the quiz game's data operations as suspend functions that answer in Resource, over the
 * same result models as QuizNetworkDataSource. The parameter lists belong to the repository and do
 * not match the data source's calls one for one.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.repository

import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.QuizCardModel

/**
 * The quiz game's data: details, questions, boosters, answers, score cards and leaderboards.
 */
interface QuizRepository {
    /**
     * Answers with the wire model GameDetailsE, as the data source's gameDetails does, and takes a
     * token that the data source call does not.
     */
    suspend fun getUserDetails(token: String, gameID: String): Resource<GameDetailsE>

    suspend fun getQuizGamePlayedStatus(gameID: String): Resource<QuizGameStatus>

    suspend fun getQuizStartUpQuestion(gameID: String, quizId: Int, categoryId: Int, questionId: Int, setId: Int, isRetry: Boolean, infinity: Int): Resource<QuestionAnswerModel>

    /**
     * Returns the QuestionAnswerModel that getQuizStartUpQuestion also returns. It takes a
     * GuestUserRequest, as the booster and score card operations do.
     */
    suspend fun getQuestionAnswerBank(gameID: String, quizId: Int, level: Int, startPosition: Int, range: Int, questionDifficulty: Int, questionKey: String, maxLevel: Int, categoryId: Int, range1: Int, currentLevel: Int, request: GuestUserRequest, isDailyRepeated: Boolean, quizFinished: Int): Resource<QuestionAnswerModel>

    /**
     * Answers with a Boolean, the same type as the data source's getIsQuizDisable.
     */
    suspend fun getQuizStatus(gameID: String): Resource<Boolean>

    suspend fun applyFiftyFiftyBooster(gameID: String, quizId: Int, categoryId: Int, boosterId: Int, request: GuestUserRequest, boosterName: Boolean): Resource<BoosterApplyModel>

    suspend fun applyVarBooster(gameID: String, quizId: Int, categoryId: Int, gameCode: String, boosterId: Int, setId: Int, request: GuestUserRequest, boosterName: Boolean): Resource<BoosterApplyModel>

    suspend fun getScoredCard(gameID: String, response: String, language: String, request: GuestUserRequest): Resource<QuizScoredCard>

    suspend fun getQuizConfigDetails(uniqueID: String): Resource<QuizConfigDetails>

    /**
     * Answers with Resource<Int>, as the data source's settleUnFinishedQuiz does with ApiResult.
     */
    suspend fun settleUnFinishedQuiz(gameID: String, quizId: Int, setId: Int, categoryId: Int): Resource<Int>

    /**
     * Only this operation returns QuizCardModel items; getQuizCardPoints below returns
     * LandingPageQuizPointModel.
     */
    suspend fun getQuizCardList(uniqueID: Boolean): Resource<List<QuizCardModel>>

    suspend fun getQuizCardPoints(uniqueID: Boolean): Resource<List<LandingPageQuizPointModel>>

    /**
     * The guest leaderboard and the regular leaderboard come from separate operations that share
     * the same list type.
     */
    suspend fun getGuestUserLeaderBoardTopRankingList(): Resource<List<LeaderBoardTopRankingModel>>

    suspend fun getLeaderBoardTopRankingList(): Resource<List<LeaderBoardTopRankingModel>>
}
