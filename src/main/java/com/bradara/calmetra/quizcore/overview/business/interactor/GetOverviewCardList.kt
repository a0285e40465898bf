/*
 * Builds the overview screen's item list and emits it through a flow, keeping the list cached in
 * this view-model-scoped instance between calls. Each call first decides whether the cache
 * survives: for a signed-in user a change of active session clears it, and every guest call clears
 * it. Only an empty cache triggers a fetch of quiz cards. The cards are mapped to card models,
 * merged with config-driven landing items, sorted and emitted. When the login flag is set,
 * per-card points then patch the cached cards and re-emit, and finally non-empty leaderboard data
 * adds one leaderboard item and emits again, so a collector can see up to three lists, or a
 * failure followed by a later list.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository
import com.bradara.calmetra.quizcore.core.business.utils.F1Throwable
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.core.ui.utils.isDateEqual
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.leaderboard.business.interactor.TopRankingLeaderBoardUseCase
import com.bradara.calmetra.quizcore.overview.business.domain.model.GameCardStateEnum
import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewCardEnum
import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewItem
import com.bradara.calmetra.quizcore.overview.business.domain.model.getGameCardState
import com.bradara.calmetra.quizcore.overview.presentation.QuizCardItemTypeEnum
import com.bradara.calmetra.quizcore.overview.presentation.toQuizCardItemTypeEnum
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardData
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull

@ViewModelScoped
class GetOverviewCardList @Inject constructor(
    private val quizRepository: QuizRepository,
    private val sessionRepository: SessionRepository,
    private val store: Store,
    private val quizAttemptCache: QuizAttemptCache,
    private val topRankingLeaderBoardUseCase: TopRankingLeaderBoardUseCase,
    private val sessionCache: SessionCache,
) {
    /**
     * Session id the cached lists were built for, compared with the active session on each
     * signed-in call.
     */
    private var storeSocialId: String? = null
    /**
     * Card models kept alongside the quiz items in overViewItemList, so the points step can find
     * and patch a card by gameId and then swap it into the overview list.
     */
    private var quizCardList = mutableListOf<QuizCardData>()
    /**
     * The list that is emitted; the later steps reassign it to fresh copies rather than edit a
     * list already sent.
     */
    private var overViewItemList = mutableListOf<OverviewItem>()
    operator fun invoke(
        isGuestUser: Boolean,
        showNotificationCard: Boolean
    ): Flow<UseCaseResult<List<OverviewItem>>> = channelFlow {
        // Takes only the first value of the active-session flow; null if the flow ends without
        // one.
        val activeSessionId = sessionCache.activeSession.firstOrNull()
        val config = store.getConfig()
        val previousSessionId = storeSocialId
        // clear overview list when the active session changed
        if ((!isGuestUser && storeSocialId != activeSessionId)) {
            storeSocialId = activeSessionId
            overViewItemList.clear()
            quizCardList.clear()
        }
        // Guests never reuse a cache, so every guest call refetches; storeSocialId is left as it
        // was, so the next signed-in call still compares against the last signed-in session.
        if (isGuestUser) {
            overViewItemList.clear()
            quizCardList.clear()
        }
        // re-fetch overview details only if the list is empty
        if (overViewItemList.isEmpty()) {
            val orderAttempt = ArrayList<OrderedOverviewItem>()

            // Awaited at once below, so the card fetch finishes before any later step starts.
            val quizCardDataListDeferred = async {
                quizRepository.getQuizCardList(isGuestUser)
            }
            when (val resource = quizCardDataListDeferred.await()) {
                is Resource.Success -> {
                    val cardList = resource.data
                    cardList.toString()
                    // The sponsor item gets order 0, so it sorts ahead of every item with a
                    // positive order.
                    orderAttempt.add(
                        OrderedOverviewItem(
                            0,
                            OverviewItem.Sponsor
                        )
                    )
                    cardList.forEach { quizData ->
                        val state = getGameCardState(quizData.cardState);
                        val gameType = quizData.quiztypeid
                        val cardId = quizData.id
                        // The {current_date} placeholder is replaced with today's formatted date,
                        // matching case exactly.
                        val title = quizData.title
                            .replace("{current_date}", DateUtils.formattedDate.format(Date()), ignoreCase = false)
                        // cardStateModel computes the derived fields (disable flag, button text,
                        // state text, guest flag); the copy below then lays the card's display
                        // fields over that result.
                        val cardStateModel = cardStateModel(
                            quizData.points,
                            quizData.rank,
                            quizData.gameDisable,
                            state,
                            quizData.quiztypeid,
                            quizData.quizStartDate,
                            quizData.quizEndDate,
                            quizData.cta,
                            cardId.toString(),
                            quizData.isMediaQuiz,
                            quizData.gaPageName,
                            quizData.gaPageSubType,
                            quizData.gaPageTitle
                        )
                        // showWinner is true only when the state is WINNER and the server's
                        // show_winner flag is set as well.
                        val quizCard = cardStateModel.copy(
                            gameType = quizData.gameType,
                            quizType = gameType,
                            title = title,
                            description = quizData.description,
                            subtitle = quizData.subTitle,
                            bgImage = quizData.bgImage,
                            prevGamePoint = quizData.points,
                            prevGameRank = quizData.rank,
                            cta = quizData.cta,
                            gameId = cardId.toString(),
                            winnerName = quizData.winnerName,
                            showWinner = state == GameCardStateEnum.WINNER && quizData.show_winner,
                            cardState = state,
                            startDate = quizData.quizStartDate,
                            endDate = quizData.quizEndDate,
                            typeTrackingKey = quizData.quiztypeid.toQuizCardItemTypeEnum(quizData.gaPageTitle),
                            gaTitle = quizData.gaTitle,
                            isMediaQuiz = quizData.isMediaQuiz,
                            isDifficultyApplied = quizData.isDifficultyApplied,
                            difficultyLevels = quizData.difficultyLevels,
                            defaultDifficulty = quizData.defaultDifficulty,
                            difficultyTimer = quizData.difficultyTimer,
                        )
                        quizCardList.add(quizCard)
                        // If reading the order throws, 1000 is used, which places the card after
                        // items with smaller orders.
                        val order = try {
                            quizData.order
                        } catch (e: Exception) {
                            1000
                        }
                        orderAttempt.add(OrderedOverviewItem(order, OverviewItem.QuizItemItem(quizCard)))
                    }
                    // Without config, the list holds only the sponsor and the quiz cards.
                    if (config != null) {
                        config.landingPageItems?.forEach { item ->
                            if (item.visible) {
                                // Only three ids map to items, and hidden or unknown ids add
                                // nothing; the notification card also needs the config flag, a
                                // signed-in user and the caller's showNotificationCard all true.
                                val card = when (item.itemId) {
                                    OverviewCardEnum.AD_BANNER.id -> OverviewItem.AD_BANNER
                                    OverviewCardEnum.NOTIFICATION_CARD.id ->
                                        if (config.isShowNotificationCard && !isGuestUser && showNotificationCard)
                                            OverviewItem.NotificationItem else null
                                    OverviewCardEnum.SOCIAL_SHARE.id -> OverviewItem.SocialShare
                                    else -> null
                                }
                                card?.let { orderAttempt.add(OrderedOverviewItem(item.order, it)) }
                            }

                        }
                    }

                    // sortedBy is stable, so equal orders keep insertion order. Example: sponsor
                    // 0, card order 2, ad banner order 1 gives sponsor, ad banner, card.
                    val sorted = orderAttempt.sortedBy { it.order }
                    val overViewList = sorted.map { it.item }.toMutableList()
                    // Cleared and refilled in place, so the cache stays the same list object.
                    overViewItemList.clear()
                    overViewItemList.addAll(overViewList)
                    // The cached list itself is sent; the leaderboard step below copies it before
                    // changing it.
                    send(UseCaseResult.Success(overViewItemList))
                }

                is Resource.Error -> {
                    val failure = resource.throwable
                    // On a 401 the token is refreshed and, if a token comes back, the user is
                    // registered again through getUserGuid. The failure is still sent, and the
                    // cache stays empty, so the next call fetches again.
                    if (failure.code == 401) {
                        val token = CalmeTraAuthManager.refreshToken()
                        if (token != null) {
                            // getLoginRequest returns null when no user is signed in; that null is
                            // passed on as it is.
                            val loginRequet = getLoginRequest()
                            sessionRepository.getUserGuid(false, loginRequet)
                        }
                    }
                    send(UseCaseResult.Failure(F1Throwable(failure.code, failure.message ?: "")))
                }
            }
        }

        // Started before the points step so the leaderboard request runs while points are fetched.
        val topRankingDefered = async {
            topRankingLeaderBoardUseCase()
        }

        // Gated by the shared login flag rather than isGuestUser, which is only forwarded to the
        // points request.
        if (SessionCache.isUserLogIn.value) {
            var isCardListUpdated = false
            val quizCardPointAsync = async {
                quizRepository.getQuizCardPoints(isGuestUser)
            }
            when (val pointsResource = quizCardPointAsync.await()) {
                is Resource.Success -> {
                    val cardPointList = pointsResource.data
                    cardPointList.forEach { cardPoint ->
                        val currentPoint = quizCardList.find {
                            it.gameId == cardPoint.quizid
                        }
                        // The server's timer text; when it is non-empty it replaces the computed
                        // state text.
                        val card = cardPoint.timer
                        if (currentPoint != null) {
                            val index = quizCardList.indexOf(currentPoint)
                            // Recomputes the derived fields from the new points, rank and disable
                            // flag while keeping the card's stored state, type, dates and tracking
                            // fields.
                            val cardData = cardStateModel(
                                cardPoint.points,
                                cardPoint.rank,
                                cardPoint.isdisable,
                                currentPoint.cardState,
                                currentPoint.quizType,
                                currentPoint.startDate,
                                currentPoint.endDate,
                                currentPoint.cta,
                                currentPoint.gameId,
                                currentPoint.isMediaQuiz,
                                currentPoint.gaPageName,
                                currentPoint.gaPageSubType,
                                currentPoint.gaPageTitle
                            )
                            // Only these fields change, so title, images and other display data
                            // from the first fetch are kept.
                            quizCardList[index] = currentPoint.copy(
                                prevGamePoint = cardData.prevGamePoint,
                                prevGameRank = cardData.prevGameRank,
                                gameDisable = cardData.gameDisable,
                                buttonText = cardData.buttonText,
                                isTryAsGuestEnable = cardData.isTryAsGuestEnable,
                                gameStateText = if (card.length == 0) cardData.gameStateText else card,
                                gameId = cardData.gameId

                            )
                            // Set when at least one card changed; with no match nothing is
                            // re-emitted.
                            isCardListUpdated = true
                        }
                    }
                    if(isCardListUpdated){
                        // Swaps each quiz item for its updated card by gameId; other items, and
                        // quiz items whose card is not found, stay as they were.
                        val updatedOverviewList = overViewItemList.map { oldItem ->
                            when (oldItem.type) {
                                OverviewCardEnum.QUIZCARD -> {
                                    val oldData = oldItem as? OverviewItem.QuizItemItem
                                    val newData = oldData?.let {
                                        val newCardData =
                                            quizCardList.find { it.gameId == oldData.cardItem.gameId }
                                        newCardData?.let { newCardData ->
                                            oldData.copy(cardItem = newCardData)
                                        }
                                    }
                                    newData ?: oldItem
                                }
                                else -> oldItem
                            }
                        }

                        // A new list object, so a list already handed to the collector is not
                        // changed.
                        overViewItemList = updatedOverviewList.toMutableList()
                        send(UseCaseResult.Success(overViewItemList))
                    }
                }

                is Resource.Error -> {
                }
            }
        }

        when (val topRankingUserData = topRankingDefered.await()) {
            is UseCaseResult.Failure -> {
            }

            is UseCaseResult.Success -> {
                // Keeps only entries that have rankings; if none remain, no leaderboard item is
                // added and nothing more is sent.
                val modelList =
                    topRankingUserData.data.filter { it.userRankingList.isNotEmpty() }.toMutableList()
                if (modelList.isNotEmpty()) {

                    overViewItemList = overViewItemList.toMutableList()
                    // Removing the old leaderboard item keeps at most one in the list; the new one
                    // always goes at the end, outside the sorted order.
                    val existingItem = overViewItemList.find {
                        it.type == OverviewCardEnum.LEADERBAORD
                    }
                    if (existingItem != null) {
                        overViewItemList.remove(existingItem)
                    }

                    overViewItemList.add(
                        OverviewItem.LeaderBoardModel(modelList)
                    )
                    send(UseCaseResult.Success(overViewItemList))
                }
            }
        }

    }

    /**
     * Derives a card's interactive fields from its state and flags. A card is disabled unless it
     * is LIVE and not flagged disabled; a disabled card shows the come-back text instead of its
     * cta. Example: LIVE, not disabled, cta "Play" gives the button "Play"; COMING_SOON gives a
     * disabled card with the come-back text and guest play turned off.
     */
    private fun cardStateModel(
        prevPoint: Int,
        prevRank: Int,
        isGameDisable: Boolean,
        cardStates: GameCardStateEnum,
        quizType: String?,
        startDate: Date?,
        endDate: Date?,
        cta: String?,
        cardId: String?,
        isMediaQuiz: Boolean,
        gaPageName: String?,
        gaPageSubType: String?,
        gaPageTitle: String?
    ): QuizCardData {
        val disable = cardStates != GameCardStateEnum.LIVE || isGameDisable
        val isDailyQuiz = quizType == QuizCardItemTypeEnum.DAILY_QUIZ.type
        // State text is built only for a logged-in user or a coming-soon card; otherwise it stays
        // null.
        val gameStateTexts = if (CalmeTraAuthManager.isLoggedIn() || cardStates == GameCardStateEnum.COMING_SOON)
            getGameStateText(cardStates, isDailyQuiz, startDate, endDate, disable)
        else null

        // An end date falling on today picks the check_back_soon key; any other or missing end
        // date picks come_back_tomorrow.
        val strCameBackLater = if (endDate != null && endDate.isDateEqual(Date())) {
            store.getTranslation("check_back_soon", "Come check tomorrow")
        } else {
            store.getTranslation("come_back_tomorrow", "Come back tomorrow")
        }
        val buttonText = if (disable) strCameBackLater else cta.orEmpty()
        // Guest play is allowed unless the card is coming soon or the attempt cache records this
        // quiz as already played.
        val isTryGuestEnable =
            !(cardStates == GameCardStateEnum.COMING_SOON || quizAttemptCache.isGivenQuizPlayed(
                cardId.orEmpty()
            ))
        return QuizCardData(
            gameStateText = gameStateTexts,
            gameDisable = disable,
            prevGamePoint = prevPoint,
            prevGameRank = prevRank,
            buttonText = buttonText,
            gameId = cardId.orEmpty(),
            isTryAsGuestEnable = isTryGuestEnable,
            isMediaQuiz=isMediaQuiz,
            gaPageName = gaPageName.orEmpty(), gaPageSubType = gaPageSubType.orEmpty(), gaPageTitle = gaPageTitle.orEmpty()
        )
    }

    /**
     * Formats the time left until local midnight. Under 4 hours it shows hours and minutes, from 4
     * hours up only hours, and under an hour only minutes, picking singular or plural keys.
     * Example: (2, 15) gives the hrs and mins texts; (5, 30) gives only hrs; (0, 1) gives min. It
     * returns empty when not logged in.
     */
    private fun getCurrentGameStartEndTime(): String {
        val (hours, minute) = getNextQuizTime()

        // The fallback is the number as text, so a missing translation yields just the number.
        fun getTrans(key: String, fallback: Int) =
            getTranslation(key, fallback.toString()).replace("{hours}", hours.toString())

        fun getTransM(key: String, fallback: Int) =
            getTranslation(key, fallback.toString()).replace("{minute}", minute.toString())

        val hr = getTrans("quizcard_game_hr", hours)
        val hrs = getTrans("quizcard_game_hrs", hours)
        val min = getTransM("quizcard_game_min", minute)
        val mins = getTransM("quizcard_game_mins", minute)
        val gameStartEndTime = if (CalmeTraAuthManager.isLoggedIn()) {
            when {
                hours > 0 -> when {
                    hours < 4 -> if (hours > 1) "$hrs $mins" else "$hr $mins"
                    else -> hrs
                }

                else -> if (minute > 1 ) mins else min
            }
        } else{
            null
        }
        return gameStartEndTime ?: ""
    }

    /**
     * Hours and minutes left until the next local day, when the daily slot turns over (the day
     * that isDateEqual compares by). At 21:45 this gives (2, 15).
     */
    private fun getNextQuizTime(): Pair<Int, Int> {
        val now = Calendar.getInstance()
        val nextDay = (now.clone() as Calendar).apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Integer division drops leftover seconds. At 23:59:30 this gives 0 minutes, so (0, 0),
        // and the singular minute text is chosen.
        val minutesLeft = ((nextDay.timeInMillis - now.timeInMillis) / 60_000L).toInt()
        return Pair(minutesLeft / 60, minutesLeft % 60)
    }

    /**
     * Picks a translation key from the card state, dates and disable flag, then fills the
     * placeholders; {timeRemaining} and {timestamp} both receive the same countdown text.
     */
    private fun getGameStateText(
        cardStates: GameCardStateEnum,
        isDailyQuiz: Boolean,
        startDate: Date?,
        endDate: Date?,
        isGameDisable: Boolean
    ): String {
        val currentTime = getCurrentGameStartEndTime()
        val date = Date()

        val strsss = when (cardStates) {
            GameCardStateEnum.LIVE -> {
                // With an end date, same-day cases are decided by the disable flag, and other days
                // give text only for daily quizzes. Example: a LIVE weekly card ending tomorrow
                // gets no key.
                endDate?.let { endDateTime ->
                    endDate.isDateEqual(date).let { dateEqual ->
                        when {
                            isGameDisable && dateEqual -> "game_card_end_text" // game is Live, equal to day but slot is disable
                            !isGameDisable && dateEqual -> "quizcard_currentgame_timeleft" // enable time slot on same date
                            isDailyQuiz && isGameDisable -> "card_next_game_start_time" //Game is Live, Disable slot, daily basis on diff date
                            isDailyQuiz && !isGameDisable -> "quizcard_currentgame_timeleft" // Game is Live, Enable slot, daily basis diff date
                            else -> null
                        }
                    }
                } ?: if (isDailyQuiz) {
                    if (isGameDisable) {
                        "card_next_game_start_time" // game is live, daily basis, disabled slot
                    } else {
                        "quizcard_currentgame_timeleft" // game is live, daily basis, enabled slot
                    }
                } else {
                    null
                }
            }
            // Any state other than LIVE or COMING_SOON, such as WINNER, gets an empty key.
            GameCardStateEnum.COMING_SOON -> {
                "game_card_coming_soon_text"

            }
            else -> ""
        }.orEmpty()

        // Null when there is no start date or formatting throws; an empty text then goes into
        // {date}.
        val dateStr = startDate?.let {
            // A failed format is printed and treated as no date rather than thrown.
            try {
                DateUtils.formatDate(startDate, DateUtils.gameCardDateFormat)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // The key is looked up with an empty default, then its placeholders are replaced, matching
        // case exactly.
        return getTranslation(strsss, "")
            .replace("{timeRemaining}", currentTime, ignoreCase = false)
            .replace("{timestamp}", currentTime, ignoreCase = false)
            .replace("{date}", dateStr.orEmpty(), ignoreCase = false)
    }

    /**
     * Builds the re-login request from the current auth user; it returns null when there is no
     * user. Game play details are always sent as an empty list.
     */
    private suspend fun getLoginRequest(): LoginRequest? {
        val userData = CalmeTraAuthManager.getUser().value
        val result = quizAttemptCache.playerQuizGame.firstOrNull() ?: "[]"
        // A parse failure gives null here instead of throwing.
        val listAns = try {
            Gson().fromJson<List<GuestUserPlayerGameRequest>>(
                result,
                object : TypeToken<List<GuestUserPlayerGameRequest>?>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        return userData?.let {
            LoginRequest(
                1,
                it.refCountryCode,
                favTeamCode = "string",
                favTeamId = userData.refFavClubName,
                fullName = it.username.toString(),
                gigyaId = it.refId.toString(),
                level = it.level,
                levelName = it.levelName,
                optType = 111,
                platformId = 3,
                profilePic = it.avatar.url,
                socialId = it.id.toString(),
                userId = it.id,
                gameplaydetail = emptyList()
            )
        }
    }

    /**
     * Delegates to the store, with an empty default when none is given.
     */
    fun getTranslation(key:String,default:String=""): String {
        return store.getTranslation(key,default)
    }

}
