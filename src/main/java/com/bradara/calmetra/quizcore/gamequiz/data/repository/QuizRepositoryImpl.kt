/*
 * Implements QuizRepository by forwarding each request to the injected QuizNetworkDataSource and
 * wrapping the returned API result in an ApiResultHandler. Every method follows the same two
 * steps: await the network call, then build an anonymous handler whose handleSuccess turns the
 * success payload into Resource.Success, and return its getResult(). Most methods pass the payload
 * through unchanged; getQuizCardList is the one that reshapes it, keeping only the card list of
 * the landing page model. The class keeps no state between calls, so its methods can be called in
 * any order.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.repository

import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageModel
import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.utils.ApiResultHandler
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.gamequiz.business.data.network.QuizNetworkDataSource
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.QuizCardModel

import javax.inject.Inject

class QuizRepositoryImpl @Inject constructor(
    private val questionNetworkDataSource: QuizNetworkDataSource
) : QuizRepository {
    override suspend fun getUserDetails(
        token: String, gameID: String
    ): Resource<GameDetailsE> {
        val apiResult = questionNetworkDataSource.gameDetails(gameID)
        // The first type argument is the payload type carried by apiResult and the second is the
        // type held by the returned Resource; here both are GameDetailsE, so the success value is
        // passed through as is.
        val result = object : ApiResultHandler<GameDetailsE, GameDetailsE>(apiResult) {
            override suspend fun handleSuccess(resultObj: GameDetailsE): Resource<GameDetailsE> =
                Resource.Success(resultObj)
        }
        // Only the success mapping is overridden, so any other outcome of the call is whatever
        // getResult produces from apiResult, returned unchanged.
        return result.getResult()
    }

    override suspend fun getQuizGamePlayedStatus(
        gameID: String
    ): Resource<QuizGameStatus> {
        val result = questionNetworkDataSource.getQuizGamePlayedStatus(gameID)
        val resource = object : ApiResultHandler<QuizGameStatus, QuizGameStatus>(result) {
            override suspend fun handleSuccess(resultObj: QuizGameStatus): Resource<QuizGameStatus> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getQuizStartUpQuestion(
        gameID: String,
        quizId: Int,
        categoryId: Int,
        questionId: Int,
        setId: Int,
        isRetry: Boolean,
        infinity: Int
    ): Resource<QuestionAnswerModel> {
        // The language is fixed to "en" and the literal 3 is always sent right after it, whatever
        // the caller passes; isRetry and infinity are forwarded as given.
        val result = questionNetworkDataSource.getStartUpQuizQuestion(
            gameID,
            quizId,
            categoryId,
            questionId,
            setId,
            "en",
            3,
            isRetry,
            infinity
        )
        val resource = object : ApiResultHandler<QuestionAnswerModel, QuestionAnswerModel>(result) {
            override suspend fun handleSuccess(resultObj: QuestionAnswerModel): Resource<QuestionAnswerModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getQuestionAnswerBank(
        gameID: String,
        quizId: Int,
        level: Int,
        startPosition: Int,
        range: Int,
        questionDifficulty: Int,
        questionKey: String,
        maxLevel: Int,
        categoryId: Int,
        range1: Int,
        currentLevel: Int,
        request: GuestUserRequest,
        isDailyRepeated: Boolean,
        quizFinished: Int
    ): Resource<QuestionAnswerModel> {
        // The argument order here differs from this method's parameter list: questionKey goes
        // fourth, ahead of startPosition, range and questionDifficulty, and the fixed "en" and 3
        // sit between currentLevel and request. Reordering either side must keep the positions the
        // data source expects, since several neighbouring arguments are Ints and a swap would
        // still compile.
        val result = questionNetworkDataSource.getQuizQuestions(
            gameID,
            quizId,
            level,
            questionKey,
            startPosition,
            range,
            questionDifficulty,
            maxLevel,
            categoryId,
            range1,
            currentLevel,
            "en",
            3,
            request,
            isDailyRepeated,
            quizFinished
        )
        val resource = object : ApiResultHandler<QuestionAnswerModel, QuestionAnswerModel>(result) {
            override suspend fun handleSuccess(resultObj: QuestionAnswerModel): Resource<QuestionAnswerModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getQuizStatus(
        gameID: String
    ): Resource<Boolean> {
        // The Boolean payload comes from getIsQuizDisable and reaches the caller of getQuizStatus
        // unchanged, with no inversion or renaming of its meaning.
        val result = questionNetworkDataSource.getIsQuizDisable(
            gameID
        )
        val resource = object : ApiResultHandler<Boolean, Boolean>(result) {
            override suspend fun handleSuccess(resultObj: Boolean): Resource<Boolean> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun applyFiftyFiftyBooster(
        gameID: String,
        quizId: Int,
        categoryId: Int,
        boosterId: Int,
        request: GuestUserRequest,
        boosterName: Boolean
    ): Resource<BoosterApplyModel> {
        // The same fixed "en" and 3 as the question calls are inserted after boosterId, and the
        // Boolean boosterName is forwarded last.
        val result = questionNetworkDataSource.applyFiftyFiftyBooster(
            gameID,
            quizId,
            categoryId,
            boosterId,
            "en",
            3,
            request,
            boosterName
        )
        val resource = object : ApiResultHandler<BoosterApplyModel, BoosterApplyModel>(result) {
            override suspend fun handleSuccess(resultObj: BoosterApplyModel): Resource<BoosterApplyModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun applyVarBooster(
        gameID: String,
        quizId: Int,
        categoryId: Int,
        gameCode: String,
        boosterId: Int,
        setId: Int,
        request: GuestUserRequest,
        boosterName: Boolean
    ): Resource<BoosterApplyModel> {
        // Compared with applyFiftyFiftyBooster this also forwards gameCode and setId, and the
        // fixed "en" and 3 come after setId instead of after boosterId.
        val result = questionNetworkDataSource.applyVarBooster(
            gameID,
            quizId,
            categoryId,
            gameCode,
            boosterId,
            setId,
            "en",
            3,
            request,
            boosterName
        )
        val resource = object : ApiResultHandler<BoosterApplyModel, BoosterApplyModel>(result) {
            override suspend fun handleSuccess(resultObj: BoosterApplyModel): Resource<BoosterApplyModel> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getScoredCard(
        gameID: String,
        response: String,
        language: String,
        request: GuestUserRequest
    ): Resource<QuizScoredCard> {
        // Unlike the question and booster calls, the language here comes from the caller instead
        // of being fixed to "en", and no numeric literal is added to the arguments.
        val result = questionNetworkDataSource.getQuizScoredCard(
            gameID,
            response,
            language,
            request
        )
        val resource = object : ApiResultHandler<QuizScoredCard, QuizScoredCard>(result) {
            override suspend fun handleSuccess(resultObj: QuizScoredCard): Resource<QuizScoredCard> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getQuizConfigDetails(
        uniqueID: String
    ): Resource<QuizConfigDetails> {
        // uniqueID is a String here, whereas the landing page calls below take a Boolean under the
        // same name.
        val result = questionNetworkDataSource.getQuizConfigDetails(uniqueID)
        val resource = object : ApiResultHandler<QuizConfigDetails, QuizConfigDetails>(result) {
            override suspend fun handleSuccess(resultObj: QuizConfigDetails): Resource<QuizConfigDetails> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun settleUnFinishedQuiz(
        gameID: String,
        quizId: Int,
        setId: Int,
        categoryId: Int
    ): Resource<Int> {
        // The Int inside the returned Resource is the data source's payload, passed through
        // without interpretation.
        val result = questionNetworkDataSource.settleUnFinishedQuiz(
            gameID,
            quizId,
            setId,
            categoryId
        )
        val resource = object : ApiResultHandler<Int, Int>(result) {
            override suspend fun handleSuccess(resultObj: Int): Resource<Int> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getQuizCardList(
        uniqueID: Boolean
    ): Resource<List<QuizCardModel>> {
        val result = questionNetworkDataSource.getQuizLandingPageData(
            uniqueID
        )
        // The only handler whose two type arguments differ: the network returns a whole
        // LandingPageModel and the success case keeps just its quizCardList, so every other field
        // of the landing page model is dropped here.
        val resource = object : ApiResultHandler<LandingPageModel, List<QuizCardModel>>(result) {
            override suspend fun handleSuccess(resultObj: LandingPageModel): Resource<List<QuizCardModel>> =
                Resource.Success(resultObj.quizCardList)
        }
        return resource.getResult()
    }

    override suspend fun getQuizCardPoints(
        uniqueID: Boolean
    ): Resource<List<LandingPageQuizPointModel>> {
        // Points come from a separate data source call rather than from the LandingPageModel used
        // by getQuizCardList, so cards and their points take two requests and two independent
        // Resources.
        val result = questionNetworkDataSource.getLandingPageQuizCardPoints(
            uniqueID
        )
        val resource = object : ApiResultHandler<List<LandingPageQuizPointModel>, List<LandingPageQuizPointModel>>(result) {
            override suspend fun handleSuccess(resultObj: List<LandingPageQuizPointModel>): Resource<List<LandingPageQuizPointModel>> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getGuestUserLeaderBoardTopRankingList(): Resource<List<LeaderBoardTopRankingModel>> {
        // Guest and regular leaderboards use two different data source calls but the same
        // pass-through handler, and neither method passes any argument to the data source.
        val result = questionNetworkDataSource.getGuestUserLeaderBoardTopRanking()
        val resource = object : ApiResultHandler<List<LeaderBoardTopRankingModel>, List<LeaderBoardTopRankingModel>>(result) {
            override suspend fun handleSuccess(resultObj: List<LeaderBoardTopRankingModel>): Resource<List<LeaderBoardTopRankingModel>> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }

    override suspend fun getLeaderBoardTopRankingList(): Resource<List<LeaderBoardTopRankingModel>> {
        // Identical in shape to the guest variant above; only the data source method differs, so
        // any change to the result handling should be made in both.
        val result = questionNetworkDataSource.getQuizLeaderBoardTopRanking()
        val resource = object : ApiResultHandler<List<LeaderBoardTopRankingModel>, List<LeaderBoardTopRankingModel>>(result) {
            override suspend fun handleSuccess(resultObj: List<LeaderBoardTopRankingModel>): Resource<List<LeaderBoardTopRankingModel>> =
                Resource.Success(resultObj)
        }
        return resource.getResult()
    }
}
