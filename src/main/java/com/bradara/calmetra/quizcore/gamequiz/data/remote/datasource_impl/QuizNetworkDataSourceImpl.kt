/*
 * Builds quiz, booster, score-card, landing-page and leaderboard requests and returns each answer
 * as an ApiResult. Every method takes a URL template from ConfigManager and fills its {token}
 * placeholders with the session user id, the store's language code, a platform id and the call's
 * arguments. It then calls one QuizApiService method inside safeApiCall and converts the reply
 * through toApiResult, using an injected mapper or one of the private converters at the end. The
 * user id, guid and language are read from SessionCache and Store on each call, so a change to
 * them affects the next request. This class does not enforce any order between its calls.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.business.utils.toApiResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.gamequiz.business.data.network.QuizNetworkDataSource
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.Booster
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.ApplyBoosterEMapper
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.QuestionModelEMapper
import com.bradara.calmetra.quizcore.gamequiz.data.mapper.ScoreCardEMapper
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.QuizConfigDetailsE
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.QuizGameStatusE
import com.bradara.calmetra.quizcore.gamequiz.data.remote.service.QuizApiService
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.leaderboard.data.model.toDomain
import com.bradara.calmetra.quizcore.overview.data.model.LandingPageModelE
import com.bradara.calmetra.quizcore.overview.data.model.toDomain
import com.bradara.calmetra.quizcore.overview.presentation.getGameType
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Scoped as a singleton for its injection component. It keeps no mutable fields, so one shared
 * instance can serve callers on any coroutine.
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

    /**
     * Fills the 50-50 booster template and posts the guest request body with it.
     * applyBoosterEMapper turns the reply into a BoosterApplyModel, the same way applyVarBooster
     * does. The platform token is fixed to "1".
     */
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

        // Each replace swaps every occurrence of that exact token and leaves the template
        // unchanged if the token is absent. A null user id leaves the guid segment empty, and
        // Booleans become "true" or "false".
        val url = configManager.getQuizApplyFiftyFiftyBoosterUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gameId)
            .replace("{gameDayId}", gameDayId.toString())
            .replace("{attemptId}", attemptId.toString())
            .replace("{qzQstMId}", qzQstMid.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "1")
            .replace("{isMediaQuiz}", isMediaQuiz.toString())

        // toApiResult receives the service reply and the lambda that maps its payload to the
        // domain model. safeApiCall receives the whole call as its apiCall block.
        return safeApiCall(
            apiCall = {
                quizApiService.applyFiftyFiftyBooster(
                    url, request
                ).toApiResult { applyBoosterEMapper.toDomain(it) }
            }
        )
    }

    /**
     * Reports the previous answer and fetches the next question in one request. Unlike the other
     * methods, it reads the reply's meta itself instead of relying on toApiResult.
     */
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

        // Several tokens come from parameters with other names: score fills {timeSpent}, gameMode
        // fills {sportId} and attemptCount fills {resumeAtmp}. qutiDay fills both {qzCatId} and
        // {quizId}. The hint count token is always "0".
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

        // Both retVal 1 and retVal 2 count as success. For example, retVal 2 with a non-null
        // data.value gives Success, while retVal 0 gives GenericError(0, meta.message).
        return safeApiCall(
            apiCall = {
                val networkResponse = quizApiService.registerQuestion(
                    url,
                    guestUserRequest
                )
                val meta = networkResponse.meta
                val data = networkResponse.data

                if (meta.retVal == 1 || meta.retVal == 2) {
                    // Yields null when either data or data.value is null, so the mapper only ever
                    // sees a present value.
                    val model = data?.value?.let { questionModelEMapper.toDomain(it) }
                    // A success code with no payload is reported as NullDataError rather than as a
                    // generic error.
                    if (model != null) ApiResult.Success(model) else ApiResult.NullDataError
                } else {
                    // Any other code is passed on unchanged together with the server's message, so
                    // callers can branch on the numeric code.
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
        // The VAR booster's template takes the same tokens as the 50-50 one, plus the booster id
        // and the selected option.
        val url = configManager.getQuizApplyVarBoosterUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gamId)
            .replace("{gameDayId}", qutiDay.toString())
            .replace("{attemptId}", attemptId.toString())
            .replace("{qzQstMId}", qstId.toString())
            .replace("{boosterId}", boosterReq.toString())
            .replace("{sltdAnsOptn}", selectedOption)
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "1")
            .replace("{isMediaQuiz}", isMediaQuiz.toString())
        // The reply is converted with the same applyBoosterEMapper used for the 50-50 booster, so
        // both booster calls produce BoosterApplyModel.
        return safeApiCall(
            apiCall = {
                quizApiService.applyVarBooster(url, request)
                    .toApiResult { applyBoosterEMapper.toDomain(it) }
            }
        )
    }

    /**
     * Returns the raw GameDetailsE, because the identity lambda passes the payload through without
     * mapping.
     */
    override suspend fun gameDetails(gameId: String): ApiResult<GameDetailsE> {
        // Only the user id and game id are substituted. No language or platform token is filled
        // here.
        val url = configManager.getGameDetailsUrl()
            .replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{gameId}", gameId)

        return safeApiCall(
            apiCall = {
                quizApiService.gameDetails(url).toApiResult { it }
            }
        )
    }

    /**
     * All ids arrive as strings and are inserted unchanged, with no number conversion.
     */
    override suspend fun getQuizScoredCard(
        gamId: String,
        qzdId: String,
        attmpId: String,
        guestUserRequest: GuestUserRequest
    ): ApiResult<QuizScoredCard> {
        // gamId fills both {gameId} and {quizId}, and the platform token is fixed to "3".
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
                ).toApiResult { scoreCardEMapper.toDomain(it) }
            }

        )
    }


    /**
     * Fetches a quiz's status and turns the reply into QuizGameStatus through toQuizGameStatus
     * below.
     */
    override suspend fun getQuizGamePlayedStatus(quizId: String): ApiResult<QuizGameStatus> {
        // Read before the URL is built, so the {isGuestUser} token reflects the session at the
        // moment of this call.
        val isGuest = sessionCache.isGuestUser()
        val playedStatusUrl = configManager.getGameDetailsApi()
            .replace("{quizId}", quizId).replace("{guid}", sessionCache.getUserId() ?: "")
            .replace("{platformId}", "3")
            .replace("{languageCode}", store.languageCode).replace("{isGuestUser}", isGuest.toString())

        // Any field missing from the reply is defaulted by toQuizGameStatus, so callers never
        // receive nulls in the non-null fields.
        return safeApiCall(
            apiCall = {
                quizApiService.getGameDetails(playedStatusUrl).toApiResult { it.toQuizGameStatus() }
            }
        )
    }

    /**
     * Only the quiz id and platform "3" are substituted. Neither the user id nor the language is
     * sent, and the Boolean payload is returned as-is.
     */
    override suspend fun getIsQuizDisable(quizId: String): ApiResult<Boolean> {
        val isQuizDisableUrl = configManager.getQuizStatusUrl()
            .replace("{quizId}", quizId)
            .replace("{platformId}", "3")
        return safeApiCall(
            apiCall = {
                quizApiService.getIsQuizDisable(url = isQuizDisableUrl).toApiResult { it }
            }
        )
    }

    /**
     * Fetches the opening question of an attempt using the URL alone, with no request body. The
     * reply goes through questionModelEMapper via toApiResult, without the explicit retVal check
     * that getQuizQuestions performs.
     */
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
        // qstId fills both {gameId} and {quizId}. The difficulty level fills the lowercase
        // {difflevelid} token, and replace is case-sensitive, so the template must use that exact
        // spelling.
        val url = configManager.getQuizStartUpUrl().replace(
            "{guid}", sessionCache.getUserId() ?: ""
        )
            .replace("{gameId}", qstId).replace("{gameDayId}", gamStrtDteTme.toString())
            .replace("{qzCatId}", qzCatId.toString()).replace("{attemptNo}", qutiDay.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", isGuestUser.toString()).replace("{quizId}", qstId)
            .replace("{isMediaQuiz}", isMediaQuiz.toString()).replace("{difflevelid}", difLevelId.toString())

        // A mapping of the payload to QuestionAnswerModel that matches the one in
        // getQuizQuestions.
        return safeApiCall(
            apiCall = {
                quizApiService.startUpQuizQuestion(url).toApiResult { questionModelEMapper.toDomain(it) }
            }
        )
    }

    override suspend fun getLandingPageQuizCardPoints(isGuestUser: Boolean): ApiResult<List<LandingPageQuizPointModel>> {
        sessionCache.userGuid.first()
        // Both {platformId} and {platFormId} are filled because replace is case-sensitive.
        // Whichever spelling the template uses receives "3".
        val url = configManager.getLandingPageQuizCardPointUrl()
            .replace("{isGuestUser}", isGuestUser.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "3")
            .replace("{platFormId}", "3")
        // The list mapping runs inside toApiResult's lambda, so it only applies to a payload that
        // toApiResult hands on.
        return safeApiCall(
            apiCall = { quizApiService.getLandingPageQuizPoints(url).toApiResult { points -> points.map { it.toDomain() } } }
        )
    }

    override suspend fun getQuizLandingPageData(isGuestUser: Boolean): ApiResult<LandingPageModel> {
        // The guid marks the signed-in user's own row in the leaderboard part of the answer.
        val guid = sessionCache.userGuid.first()
        val url = configManager.getOverViewListUrl()
            .replace("{isGuestUser}", isGuestUser.toString())
            .replace("{languageCode}", store.languageCode)
            .replace("{platformId}", "3")

        return safeApiCall(
            apiCall = { quizApiService.getLandingPageData(url).toApiResult { it.toDomain(guid) } }
        )
    }

    /**
     * Only {quizId} is filled, so the config request carries no user, language or platform data.
     */
    override suspend fun getQuizConfigDetails(gamId: String): ApiResult<QuizConfigDetails> {
        val url = configManager.getQuizConfigDetailsUrl()
            .replace("{quizId}", gamId)
        // toQuizConfigDetails below replaces every missing number or text in the reply with a
        // default.
        return safeApiCall(
            apiCall = { quizApiService.getQuizConfigDetails(url).toApiResult { it.toQuizConfigDetails() } }
        )
    }

    /**
     * Reads the top ranking from a landing-page-shaped reply, using toTopRanking below.
     */
    override suspend fun getQuizLeaderBoardTopRanking(): ApiResult<List<LeaderBoardTopRankingModel>> {
        // Awaits the first guid emitted by the flow, so this call suspends until the session
        // provides one.
        val guid = sessionCache.userGuid.first()

        // Only the language token is filled, and the user's row is identified through the guid
        // instead.
        val url = configManager.getLeaderBoardTopRankingUrl()
            .replace("{languageCode}", store.languageCode)

        // If the reply has no leaderboard list, toTopRanking returns an empty list rather than
        // null.
        return safeApiCall(
            apiCall = { quizApiService.getLeaderBoardTopRanking(url).toApiResult { it.toTopRanking(guid) } }
        )
    }

    /**
     * Uses the same service method and mapping as getQuizLeaderBoardTopRanking. Only the template
     * from ConfigManager differs.
     */
    override suspend fun getGuestUserLeaderBoardTopRanking(): ApiResult<List<LeaderBoardTopRankingModel>> {
        val guid = sessionCache.userGuid.first()

        val guestLeaderBoardUrl = configManager.getGuestUserLeaderBoardTopRankingUrl()
            .replace("{languageCode}", store.languageCode)

        return safeApiCall(
            apiCall = { quizApiService.getLeaderBoardTopRanking(guestLeaderBoardUrl).toApiResult { it.toTopRanking(guid) } }
        )
    }

    /**
     * Settles an unfinished attempt and returns the Int payload unchanged.
     */
    override suspend fun settleUnFinishedQuiz(
        gameId: String,
        gameDayId: Int,
        attemptCount: Int,
        totalAttemptCount: Int
    ): ApiResult<Int> {

        // attemptCount fills {attemptId} and totalAttemptCount fills {isExit}, so callers must
        // pass the values in that order.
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
                ).toApiResult { it }
            }
        )
    }

    /** The leaderboard rows of a landing page answer; the guid marks the user's own row. */
    private fun LandingPageModelE.toTopRanking(guid: String?): List<LeaderBoardTopRankingModel> =
        leaderBoardTopRanking.orEmpty().map { it.toDomain(guid) }

    /** Missing texts become "", missing numbers 0, missing flags false; isdisable is true only when 1. */
    private fun QuizGameStatusE.toQuizGameStatus(): QuizGameStatus {
        // The numeric fields default to 0, but the string copies further down keep the original
        // null. For example, null hours give next_quiz_hr_left 0 and str_next_quiz_hr_left null,
        // while 5 gives 5 and "5".
        val hoursLeft = next_quiz_hr_left ?: 0
        val minutesLeft = next_quiz_min_left ?: 0
        // isdisable compares against 1, so a value of 0, 2 or null all become false. gameTypeEnum
        // is derived by getGameType from gametype, or from "" when gametype is missing.
        return QuizGameStatus(
            gameTitle = gameTitle.orEmpty(),
            isdisable = isdisable == 1,
            isDailyQuiz = isDailyQuiz ?: false,
            quiztypeid = quiztypeid.orEmpty(),
            gameTypeEnum = getGameType(gametype.orEmpty()),
            gaTitle = gaTitle.orEmpty(),
            isMediaQuiz = isMediaQuiz ?: false,
            isDifficultyTimer = isDifficultyTimer ?: false,
            difficultyLevels = difficultyLevels.orEmpty(),
            defaultDifficulty = defaultDifficulty ?: 0,
            difficultyTimer = difficultyTimer ?: 0,
            next_quiz_start_text = next_quiz_start_text.orEmpty(),
            next_quiz_start_hr_text = next_quiz_start_hr_text.orEmpty(),
            next_quiz_start_min_text = next_quiz_start_min_text.orEmpty(),
            next_quiz_hr_left = hoursLeft,
            next_quiz_min_left = minutesLeft,
            isNextQuizTimerAvailable = isNextQuizTimerAvailable ?: false,
            str_next_quiz_hr_left = next_quiz_hr_left?.toString(),
            str_next_quiz_min_left = next_quiz_min_left?.toString(),
            gaPageTitle = gaPageTitle.orEmpty(),
            gaPageName = gaPageName.orEmpty(),
            gaPageSubType = gaPageSubType.orEmpty()
        )
    }

    /** Missing counts become 0, missing texts "", as the domain holds them non-null. */
    private fun QuizConfigDetailsE.toQuizConfigDetails() = QuizConfigDetails(
        booster = boosterE.orEmpty().map { Booster(it.boosterId ?: 0, it.boosterName.orEmpty()) },
        dayAttempts = dayAttempts ?: 0,
        endDate = endDate.orEmpty(),
        gameQuecount = gameQuecount ?: 0,
        isAnsshow = isAnsshow ?: 0,
        isBooster = isBooster ?: 0,
        isPublish = isPublish ?: 0,
        isQuesrepat = isQuesrepat ?: 0,
        isTimer = isTimer ?: 0,
        livequizstartdt = livequizstartdt,
        maxQuetime = maxQuetime ?: 0,
        quizVisability = quizVisability.orEmpty(),
        retType = retType ?: 0,
        startDate = startDate.orEmpty(),
        streak2Count = streak2Count ?: 0,
        streak2Isactive = streak2Isactive ?: 0,
        streak2Pt = streak2Pt ?: 0.0,
        streakCount = streakCount ?: 0,
        streakIsactive = streakIsactive ?: 0,
        streakPt = streakPt ?: 0,
        styleVar = styleVar.orEmpty(),
        themeId = themeId ?: 0,
        timeBonus = timeBonus ?: 0,
        timeBonuspt = timeBonuspt ?: 0,
        timeSpan = timeSpan ?: 0,
        totBooster = totBooster ?: 0,
        totQues = totQues ?: 0,
        quiztypeid = quiztypeid ?: 0,
        QuPoint = QuPoint ?: 0
    )
}
