/*
 * Builds the match detail screen state from three sources: the match found in the fixtures cache,
 * match details fetched by id, and a live score flow. On creation it reads matchId and matchDayId
 * from the saved state and loads the cached match. It then starts three jobs: the details fetch, a
 * combined stream that recomputes the score strip and time string, and an optional penalty strip
 * stream. All three write into the same UI state through setState. The liveScore StateFlow is
 * their shared live input, and it is fed only while EnableLiveScoreUpdate(true) is in effect.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getCancelStatusTextShort
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.toLiveScore
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetMatchDetails
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.team.Icon
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

@HiltViewModel
class MVIMatchDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getFixtures: GetFixtures,
    private val getMatchDetails: GetMatchDetails,
    private val pollLivePlayerScoring: PollLivePlayerScoring,
    private val matchStatsUiModelMapper: MatchStatsUiModelMapper,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val matchPenaltyHelper: MatchPenaltyHelper,
    private val gameState: GameState
) : BaseViewModel<MatchDetailUiEvent, MatchDetailUiState, MatchDetailUiEffect>() {

    companion object {
        private const val TAG = "MVIMatchDetailViewModel"
    }

    /**
     * Handle of the running poll; it is cancelled before a new one starts, so at most one poll
     * feeds liveScore.
     */
    private var liveScoringPoll: Job? = null
    /**
     * Last live score seen by getScoreStrip, kept to detect goals; getScoreStrip overwrites it on
     * every call.
     */
    private var previousLiveScoreData: LiveScore? = null
    /**
     * Timer that swaps the Goal strip back to a live score; a newer goal cancels the older timer.
     */
    private var showGoalTimeOutJob: Job? = null

    /**
     * Seeded from a Score passed in the saved state, so a score can show before the first poll
     * result; null when none was passed.
     */
    private val liveScore = MutableStateFlow<LiveScore?>(savedStateHandle.get<Score>("live_score")?.toLiveScore())

    init {
        viewModelScope.launch {
            val currentUser = CurrentUser.user
            val matchId = savedStateHandle.get<String>("matchId")
            // matchDayId falls back to 1 when absent.
            val matchDayId = savedStateHandle.get<Int>("matchDayId") ?: 1
            // firstOrNull waits for the first cached match with this id, or gives null if the
            // fixtures flow ends without one.
            val match = withContext(Dispatchers.Default) { getMatchByIdFromCache(matchId).firstOrNull() }
            // matchId must be in state before the next calls, since fetchMatchDetails and
            // updateScoreAndTimeString read it from currentState.
            setState { copy(matchDayId = matchDayId, matchId = matchId, user = currentUser, match = match) }
            fetchMatchDetails()
            updateScoreAndTimeString()
            fetchCollectPenaltyData(matchId)
        }
    }

    private fun fetchCollectPenaltyData(matchId: String?) {
        // Penalty strips are built only when the config flag is true and a matchId exists.
        if (store.config?.showAggregateOrPenalty == true && matchId != null) {
            // Runs for every liveScore value, including the seeded one, and uses whatever match is
            // in state at that moment; it does nothing while the match is null.
            liveScore.onEach { ls ->
                currentState.match?.let {
                    val penalty = matchPenaltyHelper.getPenaltyScoreStrip(it)
                    val livePenalty = matchPenaltyHelper.getLivePenalty(it, ls)
                    val matchStatusTxt = matchPenaltyHelper.getMatchStatusStrip(it, ls)

                    setState {
                        copy(matchStatusStrip = matchStatusTxt, matchPenaltyScoreStrip = penalty, penaltyLiveScoring = livePenalty)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun fetchMatchDetails() {
        viewModelScope.launch(Dispatchers.Default) {
            // Without a matchId it returns before showing the loader, so the loader never sticks.
            val matchId = currentState.matchId ?: return@launch
            setState { copy(showLoader = true) }

            val res = getMatchDetails(matchId, FantasyCalmeTraConstant.languageCode).firstOrNullNonLoading()
            // matchDetails is null when no result arrives or it carries no data, and the state is
            // still updated with the loader cleared.
            val matchDetails = res?.data

            // Upcoming, cancelled and postponed matches get no stats even if the details contain
            // some; otherwise the mapper runs only when stats exist.
            val stats = when {
                currentState.match?.matchStatus == MatchStatusEnum.IS_UPCOMING.value.toString() -> {
                    emptyList<MatchStatsUiModel>()
                }
                listOf(MatchCancelState.CANCELLED, MatchCancelState.POSTPONED).contains(currentState.match?.matchCancelStatus) -> {
                    emptyList<MatchStatsUiModel>()
                }
                else -> {
                    matchDetails
                        ?.stats?.let {
                            matchStatsUiModelMapper.toMatchStatsUiModel(matchDetails, it, store)
                        } ?: emptyList()
                }
            }

            setState {
                copy(
                    matchDetails = matchDetails,
                    matchStats = stats,
                    showLoader = false
                )
            }

            // The tip check runs 300 ms after the details are written to state.
            delay(300)

            val isTipShown = preferenceManager.isMatchDetailTipShown.firstOrNull() ?: false
            // The tip shows only once: the flag is saved before the effect. A match with no stats
            // leaves the flag unset, so the tip waits for a match that has stats.
            if (!isTipShown && stats.isNotEmpty()) {
                preferenceManager.setIsMatchDetailTipShown()
                setEffect {
                    MatchDetailUiEffect.ShowTapPlayerTip(
                        MessageData.info(
                            message = store.getTranslation("playerPointBreakdownToast"){"Tap a player’s name to see their points breakdown"},
                            icon = Icon.TextIcon(
                                background = R.drawable.uclfantasy_bg_circle_message_icon_blue,
                                text = "TIP",
                                textColorId = R.color.uclfantasy_text01
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Flattens every match day's matches and compares ids as strings, so a null matchId is
     * compared as "null". mapNotNull drops emissions without the match, so the flow stays silent
     * until it is found.
     */
    private fun getMatchByIdFromCache(matchId: String?): Flow<Match> = getFixtures(false, false).mapNotNull { fixturesRes ->
        fixturesRes.data.orEmpty()
            .flatMap { it.match.orEmpty() }
            .find { it.mId.toString() == matchId.toString() }
    }

    /**
     * Not pure: each call updates previousLiveScoreData and may start the goal timer, so it should
     * be called once per new live score.
     */
    private fun getScoreStrip(match: Match?, matchDetails: MatchDetail?, liveScoreData: LiveScore?): ScoreStrip {
        val status: MatchCancelState? = match?.matchCancelStatus
        val lastData = previousLiveScoreData?.scoreLine
        val currentData = liveScoreData?.scoreLine
        previousLiveScoreData = liveScoreData
        // Any missing or empty score line counts as not live for the strip choice.
        val isNotLive = (liveScoreData?.scoreLine.isNullOrEmpty())
        // A goal is detected when either side's goal count differs from the previous poll
        val isGoal = !currentData.isNullOrEmpty() && !lastData.isNullOrEmpty() &&
                (currentData.getOrNull(0)?.gS != lastData.getOrNull(0)?.gS ||
                        currentData.getOrNull(1)?.gS != lastData.getOrNull(1)?.gS)
        val isLive = (liveScoreData?.status == LiveScoringStateEnum.LIVE.id)

        // Matches each score line entry to the home or away team id from the details. A side with
        // no match stays blank, e.g. "2 - ", and "" is returned if either input is null.
        fun getLiveScoreStrip(matchDetails: MatchDetail?, liveScoreData: LiveScore?): String {
            var homeScore: String ="" ; var awayScore = ""
            if (liveScoreData!=null && matchDetails != null) {
                liveScoreData.scoreLine.forEach { scoreData ->
                    if (scoreData.tID == matchDetails.htId?.toInt())
                        homeScore = scoreData.gS.toString()
                    if (scoreData.tID == matchDetails.atId?.toInt())
                        awayScore = scoreData.gS.toString()
                }
                return "$homeScore - $awayScore"
            }
            return ""
        }

        var scoreStrip: ScoreStrip
        // The first true case wins: cancel states, then a locked match without a score, then goal,
        // penalty phase, live, upcoming, and finally post-match.
        when {
            // A suspended match shows the live score while live; otherwise it shows the detail
            // scores, with "0" for a missing side.
            status == MatchCancelState.SUSPENDED -> scoreStrip = if (isLive) ScoreStrip.Suspended(getLiveScoreStrip(matchDetails,liveScoreData)) else ScoreStrip.Suspended(scoreStrip = "${matchDetails?.htScore ?: "0"} - ${matchDetails?.atScore ?: "0"}")
            status == MatchCancelState.ABANDONED -> scoreStrip = ScoreStrip.Abandoned(scoreStrip = "${matchDetails?.htScore ?: "0"} - ${matchDetails?.atScore ?: "0"}")
            status == MatchCancelState.POSTPONED -> scoreStrip = ScoreStrip.Postponed
            status == MatchCancelState.CANCELLED -> scoreStrip = ScoreStrip.Cancelled
            isNotLive && match?.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() -> {
                val text = store.getTranslation("live") { "Live" }
                scoreStrip = ScoreStrip.LiveNoScore(text)
            }
            // Goal stays until the timer sets a Live strip built from this same score, e.g. "1 -
            // 1" after goalTimeoutSec seconds. A missing config gives a timeout of 0, so the swap
            // is almost immediate.
            isGoal -> {
                scoreStrip = ScoreStrip.Goal
                val goalTimeOutInSecond = store.config?.goalTimeoutSec ?: 0
                showGoalTimeOutJob?.cancel()
                showGoalTimeOutJob = viewModelScope.launch {
                    delay(timeMillis = goalTimeOutInSecond*1000L)
                    setState { copy(scoreStrip = ScoreStrip.Live(getLiveScoreStrip(matchDetails,liveScoreData))) }
                }
            }

            // The penalty phase is checked before plain live, so a live match in that phase shows
            // LivePenalty.
            liveScoreData?.phase == "PENALTY" -> {
                scoreStrip = ScoreStrip.LivePenalty(getLiveScoreStrip(matchDetails,liveScoreData))
            }

            isLive -> scoreStrip = ScoreStrip.Live(getLiveScoreStrip(matchDetails,liveScoreData))

            // Shows kickoff as HH:mm parsed from "MM/dd/yyyy HH:mm:ss", or "-" when the conversion
            // returns null.
            match?.matchStatus == MatchStatusEnum.IS_UPCOMING.value.toString() -> scoreStrip = ScoreStrip.UpComing(
                CalendarUtils.convertDateStringToSpecifiedDateString(
                    match.dateTimeLocalWithOffset,
                    dateFormat = "MM/dd/yyyy HH:mm:ss",
                    requiredDateFormat = "HH:mm"
                )
                    ?: "-"
            )

            else -> scoreStrip = ScoreStrip.Post(scoreStrip = "${matchDetails?.htScore ?: "0"} - ${matchDetails?.atScore ?: "0"}")
        }
        return scoreStrip
    }

    private fun getTimeString(match: Match?, liveScoreData: LiveScore?): String {
        val status: MatchCancelState? = match?.matchCancelStatus
        val isNotLive = (liveScoreData?.scoreLine.isNullOrEmpty())
        // Priority: a cancel state's short text, then blank for a locked match without a score,
        // then the live phase or minute, then full time, else blank.
        return when {
            (status == MatchCancelState.SUSPENDED || status == MatchCancelState.ABANDONED || status == MatchCancelState.POSTPONED || status == MatchCancelState.CANCELLED) -> {
                getCancelStatusTextShort(store, status)
            }
            match?.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() && isNotLive -> {
                ""
            }
            liveScoreData?.status == LiveScoringStateEnum.LIVE.id -> {
                // A non-blank phase is translated with the phase as both key and fallback;
                // otherwise the minute is shown with an apostrophe, e.g. "67'".
                if (!liveScoreData.phase.isNullOrBlank() || liveScoreData.phase == "HT") {
                    store.getTranslation(liveScoreData.phase) { liveScoreData.phase }
                } else {
                    "${liveScoreData.minuteString}'"
                }
            }

            // Full time is shown for a finished match, an "FT" phase, or a POST scoring status.
            match?.matchStatus == MatchStatusEnum.IS_FINISHED.value.toString() || liveScoreData?.phase == "FT" || liveScoreData?.status == LiveScoringStateEnum.POST.id -> {
                val text = store.getTranslation("fullTime")
                text
            }

            else -> {
                ""
            }
        }
    }

    private fun startLiveScoringPoll() {
        liveScoringPoll?.cancel()
        liveScoringPoll = viewModelScope.launch {
            // Waits until init has put a matchId into state, so an early enable event is not lost.
            val state = uiState.firstOrNull { it.matchId != null } ?: return@launch
            val matchId = state.matchId ?: return@launch

            val match: Match? = withContext(Dispatchers.Default) { getMatchByIdFromCache(matchId).firstOrNull() }
            // Polling starts only for a locked match on a live game day; otherwise the job ends
            // and liveScore keeps its last value.
            if (match?.matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) {
                if (gameState.gameDays.value?.isLive() == true) {
                    // Launched in this job's scope, so cancelling liveScoringPoll also stops the
                    // poll. Loading results are skipped, but a result with null data sets
                    // liveScore to null.
                    pollLivePlayerScoring(matchId, true).filter { it !is Resource.Loading }
                        .onEach { resource ->
                            liveScore.value = resource.data
                        }.launchIn(this)
                }
            }
        }
    }

    private fun stopLiveScoringPoll() {
        liveScoringPoll?.cancel()
        liveScoringPoll = null
    }

    private fun updateScoreAndTimeString() {
        viewModelScope.launch(Dispatchers.Default) {
            // Recomputes time and score strip whenever the cached match, the details or the live
            // score change. distinctUntilChanged matters here because this block's own setState
            // re-emits uiState; without it, every update would trigger the block again.
            combine(
                getMatchByIdFromCache(currentState.matchId),
                uiState.map { it.matchDetails }.distinctUntilChanged(),
                liveScore
            ) { match, matchDetails, score ->
                setState {
                    copy(
                        match = match,
                        timeString = getTimeString(match = match, liveScoreData = score),
                        scoreStrip = getScoreStrip(
                            match = match,
                            matchDetails = matchDetails,
                            liveScoreData = score
                        )
                    )
                }
            }.collect()
        }
    }

    override fun createInitialState(): MatchDetailUiState {
        return MatchDetailUiState()
    }

    /**
     * Visibility-driven switch: true starts or restarts the poll, false cancels it.
     */
    override fun handleEvent(event: MatchDetailUiEvent) {
        when(event) {
            is MatchDetailUiEvent.EnableLiveScoreUpdate -> {
                if (event.enable) {
                    startLiveScoringPoll()
                } else {
                    stopLiveScoringPoll()
                }
            }
        }
    }
}
