package com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.gamequiz.business.data.network.QuizNetworkDataSource
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.ApplyBoosterEMapper
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.QuestionModelEMapper
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.ScoreCardEMapper
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.gamequiz.data.remote.service.QuizApiService
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Builds each endpoint by replacing {token} placeholders in templates taken from ConfigManager or
 * its getters. String.replace changes every occurrence of a token and ignores tokens the template
 * lacks, so extra replace calls are harmless. A null user id becomes an empty string in the URL.
 * Every network call runs inside safeApiCall, which produces the ApiResult.
 */
@Singleton
class QuizNetworkDataSourceImpl @Inject constructor(
    private val configManager: ConfigManager,
    private val dataManager: DataManager,
    private val questionModelEMapper: QuestionModelEMapper,
    private val applyBoosterEMapper: ApplyBoosterEMapper,
    private val scoreCardEMapper: ScoreCardEMapper,
    private val quizApiService: QuizApiService,
    private val sessionCache: SessionCache,
    private val store: Store
) : QuizNetworkDataSource {

    override suspend fun applyFiftyFiftyBooster(
        gameId: String,
        gameDayId: Int,
        attemptId: Int,
        qzQstMid: Int,
        selectedOptionFF: String,
        additionalHintCount: Int,
        request: GuestUserRequest,
        isMediaQuiz: Boolean
    ): ApiResult<BoosterApplyModel> {

        // Platform id is fixed at "1" for this endpoint, while most others here use "3".
        val url = configManager.getQuizApplyFiftyFiftyBoosterUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gameId)
            .replace("{gameDayId}", gameDayId.toString())
            .replace("{attemptId}", attemptId.toString())
            .replace("{qzQstMId}", qzQstMid.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "1")
            .replace("{isMediaQuiz}", isMediaQuiz.toString())

        return safeApiCall(
            apiCall = {
                quizApiService.applyFiftyFiftyBooster(
                    url, request
                )
            }
        )
    }

    override suspend fun getQuizQuestions(
        gameId: String,
        questionModelId: Int,
        attemptId: Int,
        flag: String,
        score: Int,
        gameStatus: Int,
        attemptCount: Int,
        gameDayId: Int,
        gameMode: Int,
        qutiDay: Int,
        totalAttemptCount: Int,
        startTime: String,
        platformId: Int,
        guestUserRequest: GuestUserRequest,
        isMediaQuiz: Boolean,
        additionalHintCount: Int
    ): ApiResult<QuestionAnswerModel> {

        // Several placeholders take values whose names differ: {timeSpent} gets score, {sportId}
        // gets gameMode, {resumeAtmp} gets attemptCount, {attemptNo} gets totalAttemptCount, and
        // qutiDay fills both {qzCatId} and {quizId}. {hintCnt} is always "0".
        val url = configManager.getQuizQuestionUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gameId)
            .replace("{gameDayId}", gameDayId.toString())
            .replace("{qzAtmpId}", attemptId.toString())
            .replace("{sltdAnsOptn}", flag)
            .replace("{qstMId}", questionModelId.toString())
            .replace("{timeSpent}", score.toString())
            .replace("{atmptStatus}", gameStatus.toString())
            .replace("{resumeAtmp}", attemptCount.toString())
            .replace("{sportId}", gameMode.toString())
            .replace("{qzCatId}", qutiDay.toString())
            .replace("{attemptNo}", totalAttemptCount.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", platformId.toString())
            .replace("{hintCnt}", "0")
            .replace("{quizId}", qutiDay.toString())
            .replace("{isMediaQuiz}", isMediaQuiz.toString())

        // Unlike the other calls, this lambda checks meta itself and returns a finished ApiResult,
        // so the raw response is never handed back.
        return safeApiCall(
            apiCall = {
                val networkResponse = quizApiService.registerQuestion(
                    url,
                    guestUserRequest
                )
                val meta = networkResponse.meta
                val data = networkResponse.data

                if (meta.retVal == 1 || meta.retVal == 2) {
                    // retVal 1 and 2 both count as success. If data or its value is null, or the
                    // mapper returns null, the result is NullDataError rather than Success.
                    val model = data?.value?.let { questionModelEMapper.toDomain(it) }
                    if (model != null) ApiResult.Success(model) else ApiResult.NullDataError
                } else {
                    // Any other retVal is passed on with the server's message, so callers can
                    // branch on the code.
                    ApiResult.GenericError(code = meta.retVal, message = meta.message)
                }
            }
        )
    }

    override suspend fun applyVarBooster(
        gamId: String,
        qutiDay: Int,
        qstId: Int,
        selectedOption: String,
        boosterReq: Int,
        attemptId: Int,
        selectedOptionFF: String,
        additionalHintCount: Int,
        request: GuestUserRequest,
        isMediaQuiz: Boolean
    ): ApiResult<BoosterApplyModel> {
        // No URL template is used here; the ids go straight to the service as separate arguments.
        return safeApiCall(
            apiCall = {
                quizApiService.applyVarBooster(
                    gamId, qstId, boosterReq, attemptId, qutiDay, selectedOption, isMediaQuiz, request
                )
            }
        )
    }

    override suspend fun gameDetails(gameId: String): ApiResult<GameDetailsE> {
        val url = configManager.getGameDetailsUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gameId)

        return safeApiCall(
            apiCall = {
                quizApiService.gameDetails(url)
            }
        )
    }

    override suspend fun getQuizScoredCard(
        gamId: String,
        qzdId: String,
        attmpId: String,
        guestUserRequest: GuestUserRequest
    ): ApiResult<QuizScoredCard> {
        // gamId fills both {gameId} and {quizId}. The day and attempt ids arrive as strings and
        // are inserted as given.
        val url = configManager.getQuizScoredCardUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gamId)
            .replace("{gameDayId}", qzdId)
            .replace("{attemptId}", attmpId)
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "3")
            .replace("{quizId}", gamId)

        return safeApiCall(
            apiCall = {
                quizApiService.getQuizScoredCard(
                    url, guestUserRequest
                )
            }

        )
    }


    override suspend fun getQuizGamePlayedStatus(quizId: String): ApiResult<QuizGameStatus> {
        // The guest flag is written into the URL as "true" or "false".
        val isGuest = sessionCache.isGuestUser()
        val playedStatusUrl = configManager.getGameDetailsApi()
            .replace("{quizId}", quizId).replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{platformId}", "3")
            .replace("{languageCode}", store.languageCode).replace("{isGuestUser}", isGuest.toString())

        return safeApiCall(
            apiCall = {
                quizApiService.getGameDetails(playedStatusUrl)
            }
        )
    }

    override suspend fun getIsQuizDisable(quizId: String): ApiResult<Boolean> {
        // This URL takes only the quiz id and platform, with no user or language token.
        val isQuizDisableUrl = configManager.getQuizStatusUrl()
            .replace("{quizId}", quizId)
            .replace("{platformId}", "3")
        return safeApiCall(
            apiCall = {
                quizApiService.getIsQuizDisable(url = isQuizDisableUrl)
            }
        )
    }

    override suspend fun getStartUpQuizQuestion(
        qstId: String,
        gamStrtDteTme: Int,
        spAthGrpId: Int,
        qzCatId: Int,
        qutiDay: Int,
        atmptCnt: String,
        isGuestUser: Int,
        isMediaQuiz: Boolean,
        difLevelId: Int
    ): ApiResult<QuestionAnswerModel> {
        // Here qstId fills both {gameId} and {quizId}, gamStrtDteTme fills {gameDayId}, qutiDay
        // fills {attemptNo}, and isGuestUser fills {platformId}.
        val url = configManager.getQuizStartUpUrl().replace(
            "{guid}", sessionCache.getUserId() ?: ""
        )
            .replace("{gameId}", qstId).replace("{gameDayId}", gamStrtDteTme.toString())
            .replace("{qzCatId}", qzCatId.toString()).replace("{attemptNo}", qutiDay.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", isGuestUser.toString()).replace("{quizId}", qstId)
            .replace("{isMediaQuiz}", isMediaQuiz.toString()).replace("{difflevelid}", difLevelId.toString())

        return safeApiCall(
            apiCall = {
                quizApiService.startUpQuizQuestion(url)
            }
        )
    }

    override suspend fun getLandingPageQuizCardPoints(isGuestUser: Boolean): ApiResult<List<LandingPageQuizPointModel>> {
        // Suspends until the user guid flow has emitted once, but the value is not used. first()
        // throws NoSuchElementException if the flow completes without emitting.
        sessionCache.getUserGuid().first()
        val url = configManager.getLandingPageQuizCardPointUrl()
            .replace("{isGuestUser}", isGuestUser.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "3")
            .replace("{platFormId}", "3")
        return safeApiCall(
            apiCall = { quizApiService.getLandingPageQuizPoints(url) }
        )
    }

    override suspend fun getQuizLandingPageData(isGuestUser: Boolean): ApiResult<LandingPageModel> {
        // The guid is sent to the service as its own argument, not placed in the URL.
        val guid = sessionCache.getUserGuid().first()
        val url = configManager.getOverViewListUrl()
            .replace("{isGuestUser}", isGuestUser.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "3")

        return safeApiCall(
            apiCall = { quizApiService.getLandingPageData(url, guid) }
        )
    }

    override suspend fun getQuizConfigDetails(gamId: String): ApiResult<QuizConfigDetails> {
        val url = configManager.getQuizConfigDetailsUrl()
            .replace("{quizId}", gamId)
        return safeApiCall(
            apiCall = { quizApiService.getQuizConfigDetails(url) }
        )
    }

    override suspend fun getQuizLeaderBoardTopRanking(): ApiResult<List<LeaderBoardTopRankingModel>> {
        // Waits for the first guid emission before building the request.
        val guid = sessionCache.getUserGuid().first()

        val url = configManager.getLeaderBoardTopRankingUrl()
            .replace("{languageCode}", store.languageCode)

        return safeApiCall(
            apiCall = { quizApiService.getLeaderBoardTopRanking(url, guid) }
        )
    }

    override suspend fun getGuestUserLeaderBoardTopRanking(): ApiResult<List<LeaderBoardTopRankingModel>> {
        val guid = sessionCache.getUserGuid().first()

        // Guest ranking uses the same service call as the signed-in ranking; only the URL template
        // differs.
        val guestLeaderBoardUrl = configManager.getGuestUserLeaderBoardTopRankingUrl()
            .replace("{languageCode}", store.languageCode)

        return safeApiCall(
            apiCall = { quizApiService.getLeaderBoardTopRanking(guestLeaderBoardUrl, guid) }
        )
    }

    override suspend fun settleUnFinishedQuiz(
        gameId: String,
        gameDayId: Int,
        attemptCount: Int,
        totalAttemptCount: Int
    ): ApiResult<Int> {

        // {attemptId} is filled from attemptCount, and {isExit} from totalAttemptCount.
        val url = configManager.getSettleUnFinishedQuizUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gameId)
            .replace("{gameDayId}", gameDayId.toString())
            .replace("{attemptId}", attemptCount.toString())
            .replace("{isExit}", totalAttemptCount.toString())
            .replace("{platformId}", "3") //3 Quiz hard coded

        return safeApiCall(
            apiCall = {
                quizApiService.settleUnFinishedQuiz(
                    url
                )
            }
        )
    }

}
