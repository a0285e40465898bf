/*
 * Backs the screen that shows another league member's fantasy team, or the user's own, one match
 * day at a time. The saved-state bundles decide whose team is shown and whether comparing and
 * stepping through league rows are allowed. createMatchCarousel builds the match day carousel from
 * fixtures and rebuilds it as game day and live point state move. Screen events select a match day
 * and load its team, toggle comparison with the user's own team, or step to a neighbouring league
 * row, each through setState and setEffect on the shared OtherUserTeamUiState. After each team
 * load, one collector at a time keeps applying live player points to the shown team.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isAnyMatchInLineup
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentGamedays
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentTeam
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetUserTeam
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.FixtureToMatchDayUiModelMapper
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Dependencies come from Hilt. The league info, opponent bundle and own bundle are read from
 * SavedStateHandle. All position and step logic indexes into the shared list in
 * SharedPrivateLeaderboardDataProvider.
 */
@HiltViewModel
class MVIOtherUserTeamViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ManageTeamManager val teamManager: TeamManager,
    private val getFixtures: GetFixtures,
    private val getOpponentGamedays: GetOpponentGamedays,
    private val getOpponentTeam: GetOpponentTeam,
    private val getUserTeam: GetUserTeam,
    private val fixtureToMatchDayUiModelMapper: FixtureToMatchDayUiModelMapper,
    val preferenceManager: PreferenceManager,
    val store: Store,
    val getGamePlayState: GetGamePlayState,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    internal val compareTeamHelper: CompareTeamHelper,
    internal val gameState: GameState
) : BaseViewModel<OtherUserTeamUiEvent, OtherUserTeamUiState, OtherUserTeamUiEffect>() {

    /**
     * Null when the screen was opened without a league bundle; comparing then stays off, and the
     * config check falls back to the private league setting.
     */
    internal val leagueInfo = savedStateHandle.get<LeagueInfoBundle>("league_info")
    /**
     * Holds the live point collector so the previous one can be cancelled whenever a new one is
     * launched.
     */
    private var injectLivePointIntoTeamsJob: Job? = null

    var bottomSheetPeekHeight: Int? = null

    init {
        viewModelScope.launch {
            val otherUserLeaderboardItemBundle: OtherUserLeaderboardItemBundle? = savedStateHandle["opponent_team_bundle"]
            val myTeamBundle: OtherUserLeaderboardItemBundle? = savedStateHandle["my_team_bundle"]
            val myGuid = CurrentUser.user?.guid
            // With a null opponent bundle this compares the user's guid against null, so
            // isSelfView is true only when the user's guid is also null.
            val isSameOtherUserAsMe = myGuid == otherUserLeaderboardItemBundle?.guid
            setState {
                // This is -1 when the opened guid is not in the shared list, which also turns off
                // the bottom navigation below.
                val initialCurrentPosition = SharedPrivateLeaderboardDataProvider.allOtherUserList.indexOfFirst {
                    it.guid == otherUserLeaderboardItemBundle?.guid
                }
                // Comparing needs the config switch, a known private league, and a member count
                // from 0 up to the configured cap, which is 15 when no config value is loaded;
                // with that default, 12 members pass and 20 fail.
                val isCompareFeatureActivated = isCompareFunctionalityEnabledFromConfig() &&
                    leagueInfo != null &&
                    !leagueInfo.isPublicLeague &&
                    leagueInfo.members in 0..(store.config?.maxMemberInDetailPrivateLeague ?: 15)
                copy(
                    myGuid = myGuid,
                    myTeamOtherUserLeaderboardItemBundle = myTeamBundle,
                    otherUserLeaderboardItemBundle = otherUserLeaderboardItemBundle,
                    isSelfView = isSameOtherUserAsMe,
                    isCompareFunctionalityEnabled = isCompareFeatureActivated,
                    currentLeagueUserPosition = initialCurrentPosition,
                    // Stepping to the league's other teams needs the opened team among the
                    // league rows that the standings left, and someone else to step to.
                    isBottomUserNavigationControlEnabled = initialCurrentPosition != -1 &&
                        SharedPrivateLeaderboardDataProvider.allOtherUserList.size > 1,
                    leftButtonEnabled = isPreviousStepPossible(otherUserLeaderboardItemBundle),
                    rightButtonEnabled = isNextStepPossible(otherUserLeaderboardItemBundle)
                )
            }
        }
        // Called once from init; its collectors live as long as viewModelScope and fill mdCarousel
        // apart from the FetchMatchDays event.
        createMatchCarousel()
    }

    private fun createMatchCarousel() {
        // Holds the latest fixture list, shared by the fixture collector and the rebuild function;
        // it stays empty until the first success, so earlier rebuilds map no match days.
        var mFixtures: List<Fixture> = emptyList()

        // Rebuilds the match day list from the latest fixtures and the live game play state
        suspend fun updateMDListWithLivePointAndGameDayData() {
            // Each fixture is mapped with the opponent's game day and the current live point
            // total; the leaderboard bundle is copied with mdId set to the selected match day, or
            // to its own mdId when none is selected.
            val matchDays = mFixtures.map { fixture ->
                fixtureToMatchDayUiModelMapper.toMatchDayUiModel(
                    store,
                    fixture,
                    currentState.opponentGameDay,
                    currentState.playingPlayerTotPoints.totLivePoints,
                    currentState.otherUserLeaderboardItemBundle?.copy(
                        mdId = currentState.selectedMatchDay?.matchDay ?: currentState.otherUserLeaderboardItemBundle?.mdId
                    ),
                    playerViewTextFormatter
                )
            }
            // The first match day whose detail is live decides which game play state is fetched;
            // with none live, a default GamePlayState is stored.
            val livefixture = matchDays.firstOrNull {
                it.matchDayDetail != null && it.matchDayDetail!!.isLive()
            }?.fixture
            val gamePlayState: GamePlayState = if (livefixture != null) {
                // Only the first emission of the game play flow is taken, and a null value falls
                // back to the default state.
                getGamePlayState(livefixture).first() ?: GamePlayState()
            } else {
                GamePlayState()
            }
            setState {
                // If no mapped match day is current, the previous carousel is kept and only the
                // game play state changes, so an empty fixture list never clears it.
                if (matchDays.any { it.isCurrentMatchDay }) {
                    copy(mdCarousel = matchDays, gamePlayState = gamePlayState)
                } else {
                    copy(gamePlayState = gamePlayState)
                }
            }
        }

        viewModelScope.launch {
            // Cached fixtures are allowed. The loader shows on Loading and is hidden by both Error
            // and Success.
            getFixtures(forceRefresh = false)
                .onEach {
                    when (it) {
                        is Resource.Loading -> {
                            setState { copy(showLoader = true) }
                        }
                        is Resource.Error -> {
                            setState { copy(showLoader = false) }
                        }
                        is Resource.Success -> {
                            setState { copy(showLoader = false) }
                            // A success without data counts as no fixtures.
                            mFixtures = it.data ?: emptyList()
                            updateMDListWithLivePointAndGameDayData()
                        }
                    }
                }.launchIn(this)

            // Rebuild the match days when the opponent game day or the live points change
            uiState
                .map { state -> state.opponentGameDay }
                .onEach { updateMDListWithLivePointAndGameDayData() }
                .launchIn(this)

            uiState
                .map { state -> state.playingPlayerTotPoints }
                .onEach { updateMDListWithLivePointAndGameDayData() }
                .launchIn(this)
        }
    }

    /**
     * Restarts collecting the live player points and applies them to the shown team
     * of the selected match day.
     */
    internal fun fetchLivePointsAndUpdateUserTeam() {
        // Cancelling first makes the new collector replace the old one instead of running beside
        // it.
        injectLivePointIntoTeamsJob?.cancel()
        // The job runs on viewModelScope until it is cancelled here or the view model is cleared.
        injectLivePointIntoTeamsJob = viewModelScope.launch {
            // combine emits with the latest of both values whenever the stored live points or the
            // selected match day change, once each has produced a first value. Players are marked
            // with the game day id of the selected fixture's first match; a missing or non-numeric
            // id is passed as null.
            preferenceManager.livePlayerPoint
                .combine(uiState.map { it.selectedMatchDay }.distinctUntilChanged()) { livePlayerPoints, selectedMatchDay ->
                    livePlayerPoints to selectedMatchDay
                }
                .collect { (livePlayerPoints, selectedMatchDay) ->
                    setState {
                        // A null team stays null. Your own team is checked against the global
                        // game days, another user's against opponentGameDay.
                        copy(
                            opponentTeam = opponentTeam?.let { userTeam ->
                                userTeam.copy(
                                    players = userTeam.players?.map { player ->
                                        player.setLateOnBoardOrLineupStatusForPlayer(
                                            selectedMatchDay?.fixture?.match?.firstOrNull()?.gdId?.toIntOrNull(),
                                            if (isSelfView) gameState.gameDays.value else opponentGameDay,
                                            selectedMatchDay?.fixture.isAnyMatchInLineup(),
                                            livePlayerPoints,
                                            true
                                        )
                                    }
                                )
                            }
                        )
                    }
                }
        }
    }

    /**
     * Fetches the current user's team for the given match day.
     */
    internal suspend fun fetchMyUserTeam(uiModel: MatchDayUiModel): UserTeam? = withContext(Dispatchers.IO) {
        // The first argument is fixed at "1". The match day number and phase id are sent as text,
        // so a missing detail sends the phase id as the text null. When the result has no data,
        // the function returns null and marks no players.
        val userTeam = getUserTeam(
            "1",
            uiModel.matchDay.toString(),
            uiModel.matchDayDetail?.phId.toString(),
            true
        ).firstOrNullNonLoading()?.data ?: return@withContext null
        // Every player is marked against the global game days, the first match's game day id,
        // whether any match has a lineup, and the live points read once at this moment; later
        // point changes arrive through fetchLivePointsAndUpdateUserTeam.
        userTeam.copy(
            players = userTeam.players?.map { userTeamPlayer ->
                userTeamPlayer.setLateOnBoardOrLineupStatusForPlayer(
                    uiModel.fixture.match?.firstOrNull()?.gdId?.toIntOrNull(),
                    gameState.gameDays.value,
                    uiModel.fixture.isAnyMatchInLineup(),
                    preferenceManager.livePlayerPoint.first(),
                    true
                )
            }
        )
    }

    /**
     * Loads the viewed user's team for the match day, using the opponent guid from state, on the
     * IO dispatcher; a result without data gives null.
     */
    internal suspend fun fetchOtherUserTeam(uiModel: MatchDayUiModel): UserTeam? = withContext(Dispatchers.IO) {
        val opponentTeam = getOpponentTeam(
            "1",
            uiModel.matchDay.toString(),
            uiModel.matchDayDetail?.phId.toString(),
            currentState.otherUserLeaderboardItemBundle?.guid ?: ""
        )?.data ?: return@withContext null

        // Players are marked as in fetchMyUserTeam, but against opponentGameDay from state instead
        // of the global game days; a null game day is passed as it stands.
        opponentTeam.copy(
            players = opponentTeam.players?.map { opponentTeamPlayer ->
                opponentTeamPlayer.setLateOnBoardOrLineupStatusForPlayer(
                    uiModel.fixture.match?.firstOrNull()?.gdId?.toIntOrNull(),
                    currentState.opponentGameDay,
                    uiModel.fixture.isAnyMatchInLineup(),
                    preferenceManager.livePlayerPoint.first(),
                    true
                )
            }
        )
    }

    /**
     * Fetches the opponent's game day for the given match day.
     */
    internal suspend fun fetchOpponentGameDay(otherUserGuid: String): GameDay? =
        getOpponentGamedays(
            currentState.myGuid ?: "",
            otherUserGuid
        )?.data

    /**
     * This Function calculated the Overall MD points for both other Team and My Team
     */
    internal fun getTopAppInfoMDPts(userTeam: UserTeam?): OtherUserTeamMDPoint {
        // Only starters count here: bench position 0 and not late onboarded.
        val playersList = userTeam?.players?.filter { it.benchPosition == 0 && !it.isLateOnBoarded }
        // A null sum means there is nothing to show: every counted player lacks overallPoint, or
        // every one lacks overallPointNew. An empty starter list also gives null, because all is
        // true on it, while a null team or player list falls through to 0.0. On a live match day,
        // live players add livePoints and the rest add overallPoint; a live player on 5 and a
        // finished one on 3.0 give 8.0.
        val userTeamMatchDayPointSum = when {
            playersList?.all { it.overallPoint == null } == true -> null
            playersList?.all { it.overallPointNew == null } == true -> null
            currentState.selectedMatchDay?.matchDayDetail != null && currentState.selectedMatchDay?.matchDayDetail!!.isLive() ->
                playersList?.sumOf { if (it.isPlayerLive) it.livePoints?.toDouble() ?: 0.0 else it.overallPoint ?: 0.0 } ?: 0.0
            else -> playersList?.sumOf { it.overallPoint ?: 0.0 } ?: 0.0
        }

        // toInt truncates the sum, so 8.7 shows as 8, followed by the translation for the key that
        // getPtsTransKey gives for the sum.
        val userTeamMatchDayPointLabel = if (userTeamMatchDayPointSum == null) {
            "-"
        } else {
            "${userTeamMatchDayPointSum.toInt().toString()} ${store.getTranslation(userTeamMatchDayPointSum.getPtsTransKey())}"
        }
        // On a live match day the label is tagged from the game play state, with point calculation
        // checked before live. Otherwise, or when both flags are off, it is Post.
        return if (currentState.selectedMatchDay?.matchDayDetail != null && currentState.selectedMatchDay?.matchDayDetail!!.isLive()) {
            when {
                currentState.gamePlayState.isPointCalculationInProgress -> OtherUserTeamMDPoint.PointCalculation(userTeamMatchDayPointLabel)
                currentState.gamePlayState.isLive -> OtherUserTeamMDPoint.Live(userTeamMatchDayPointLabel)
                else -> OtherUserTeamMDPoint.Post(userTeamMatchDayPointLabel)
            }
        } else OtherUserTeamMDPoint.Post(userTeamMatchDayPointLabel)
    }

    override fun createInitialState() = OtherUserTeamUiState()
    /**
     * FetchMatchDays and FetchTeam work in viewModelScope coroutines. ToggleCompare and the row
     * steps change state straight away, and ToggleCompare then loads stats in a coroutine.
     */
    override fun handleEvent(event: OtherUserTeamUiEvent) {
        when (event) {
            OtherUserTeamUiEvent.FetchMatchDays -> {
                viewModelScope.launch {
                    // Skipped when the user views their own team or the opened row has no team,
                    // which leaves mdCarousel to the rebuilds in createMatchCarousel.
                    if (currentState.otherUserLeaderboardItemBundle?.isOtherUserTeamAvailable == true && !currentState.isSelfView) {
                        // Each call starts another fixture collector in this event's coroutine,
                        // and it keeps running for as long as the fixture flow emits.
                        getFixtures(forceRefresh = false)
                            .onEach {
                                when (it) {
                                    is Resource.Loading -> {
                                        setState { copy(showLoader = true) }
                                    }
                                    is Resource.Error -> {
                                        setState {
                                            copy(showLoader = false)
                                        }
                                    }
                                    is Resource.Success -> {

                                        // The loader is off before match days are built.
                                        setState { copy(showLoader = false) }

                                        /**
                                         * fixture to matchday map
                                         */
                                        val matchDays = it.data?.map { fixture ->
                                            fixtureToMatchDayUiModelMapper.toMatchDayUiModel(
                                                store,
                                                fixture,
                                                currentState.opponentGameDay,
                                                currentState.playingPlayerTotPoints.totLivePoints,
                                                currentState.otherUserLeaderboardItemBundle?.copy(
                                                    mdId = currentState.selectedMatchDay?.matchDay ?: currentState.otherUserLeaderboardItemBundle?.mdId
                                                ),
                                                playerViewTextFormatter
                                            )
                                        } ?: emptyList()

                                        /**
                                         * Fetch the match in progress model
                                         */
                                        val livefixture = matchDays.firstOrNull { itNullableMatchDayUiModel ->
                                            itNullableMatchDayUiModel.matchDayDetail != null && itNullableMatchDayUiModel.matchDayDetail!!.isLive()
                                        }?.fixture

                                        // Follows the same rule as the carousel rebuild: the first
                                        // emission of the live fixture's game play flow, or the
                                        // default when no fixture is live or the flow yields null.
                                        val gamePlayState = if (livefixture != null) {
                                            getGamePlayState(livefixture)
                                                .first() ?: GamePlayState()
                                        } else {
                                            GamePlayState()
                                        }
                                        // Unlike the carousel rebuild, this replaces
                                        // mdCarousel even when no match day is current.
                                        setState {
                                            copy(
                                                mdCarousel = matchDays,
                                                gamePlayState = gamePlayState
                                            )
                                        }
                                    }
                                }
                            }.launchIn(this)
                    }
                }
            }

            is OtherUserTeamUiEvent.FetchTeam -> {
                // A chosen match day is marked selected, the right team is fetched, and live point
                // updates are restarted, in that order.
                viewModelScope.launch {
                    val matchDayUiModel = event.matchDayUiModel
                    // The chosen match day and its fixture state are shown while the teams load.
                    setState {
                        // The fixture state comes from the global game days keyed by the match day
                        // number as text; for match day 3 the key is "3", and a missing entry
                        // leaves the state null.
                        copy(
                            selectedMatchDay = matchDayUiModel,
                            selectedMatchDayMyTeamFixtureState = gameState.gameDays.value
                                ?.mdDetails
                                ?.get(matchDayUiModel.matchDay.toString())
                                ?.getFixtureState(),
                            showLoader = true
                        )
                    }

                    (if (currentState.isSelfView) fetchMyUserTeam(matchDayUiModel) else fetchOtherUserTeam(matchDayUiModel))?.let { userTeam ->
                        // --------------------- DATA EXCHANGE WITH TEAM MANAGER -----------------------
                        if (currentState.isSelfView) {
                            // Only the user's own team is handed to the team manager as its master
                            // team.
                            teamManager.setMasterTeam(userTeam)
                        }
                        // -----------------------------------------------------------------------------
                        // The own team is fetched only to compare; one without players counts as none.
                        val myTeam = if (currentState.isCompareFunctionalityEnabled && !currentState.isSelfView) {
                            fetchMyUserTeam(matchDayUiModel)?.takeIf { !it.players.isNullOrEmpty() }
                        } else {
                            null
                        }
                        setState {
                            // The app bar shows the overall points truncated to a whole number and
                            // the overall rank, each null when missing.
                            copy(
                                opponentTeam = userTeam,
                                myTeam = myTeam,
                                showLoader = false,
                                otherUserTeamAppBarInfoCompareInActive = OtherUserTeamInfoAppBarCompareInActive(
                                    pts = userTeam.ovPoints?.toInt()?.toString(),
                                    rank = userTeam.ovRank?.toString()
                                )
                            )
                        }
                        // The compare tip shows once, on the first team that can be compared with the
                        // user's own; a missing stored value counts as not shown.
                        if (myTeam != null && preferenceManager.isCompareTeamTipShown().firstOrNull() != true) {
                            // The tip is marked shown before the delay, so leaving the screen
                            // within those 500 ms still counts it as shown.
                            preferenceManager.markCompareTeamTipShown()
                            delay(500L)
                            setEffect { OtherUserTeamUiEffect.ShowCompareTeamTooltip }
                        }
                    } ?: run {
                        // A missing team leaves the previous team in place; the points balloon shows "-".
                        setState {
                            copy(showLoader = false, otherUserTeamAppBarInfoCompareInActive = null)
                        }
                    }

                    // Restarted even when the fetch failed, so live points keep applying to
                    // whatever team is shown.
                    fetchLivePointsAndUpdateUserTeam()
                }
            }

            is OtherUserTeamUiEvent.ToggleCompare -> {
                val activateComparison = event.activateComparison
                // Activating comparison hides the bottom view, and deactivating shows it again.
                setEffect { OtherUserTeamUiEffect.BottomViewVisibilityState(!activateComparison) }
                setState { copy(isCompareActive = activateComparison) }
                // Needs both teams; either one missing leaves this null. From compareTeam's result
                // it takes the user's side when activating and the opponent's side when
                // deactivating.
                val myCompareTeam = currentState.opponentTeam?.let { opponentTeam ->
                    currentState.myTeam?.let { myTeam ->
                        compareTeamHelper.compareTeam(myTeam, opponentTeam, activateComparison).let {
                            if (activateComparison) it.myTeam else it.opponentTeam
                        }
                    }
                }
                val compareActiveAppBarInfo = if (activateComparison) {
                    // Players flagged isDisabled in the chosen team are counted as the players in
                    // common.
                    val commonPlayerCount = myCompareTeam?.players?.count { it.isDisabled } ?: 0
                    // The match day label translates a key built from the selected match day, or 1
                    // when none is selected; match day 3 looks up "md3" and appends a colon. The
                    // points come from getTopAppInfoMDPts for the user's own team.
                    OtherUserTeamAppBarInfoCompareActive(
                        title = currentState.myTeam?.teamName ?: "-",
                        subTitle = store.getTranslation("my_team") { "My team" },
                        mdLabel = "${store.getTranslation("md${currentState.selectedMatchDay?.matchDay ?: 1}")}:",
                        mdPts = getTopAppInfoMDPts(currentState.myTeam),
                        commonPlayersCount = commonPlayerCount,
                        commonPlayersMessage = when (commonPlayerCount) {
                            // 0 and 1 have their own keys. Any other count fills {{count}}, so 4
                            // gives "4 players in common" with the fallback text.
                            0 -> store.getTranslation("no_player_in_common") { "No players in common" }
                            1 -> store.getTranslation("one_player_in_common") { "1 player in common" }
                            else -> store.getTranslation("count_players_in_common") { "{{count}} players in common" }
                                .replace("{{count}}", commonPlayerCount.toString())
                        }
                    )
                } else {
                    null
                }
                setState {
                    // pIndex is cleared on the player objects themselves, since map returns the
                    // same instances; only the list is new.
                    copy(
                        currentUserTeam = myCompareTeam?.let { team ->
                            team.copy(
                                players = team.players?.map { player ->
                                    player.pIndex = null
                                    player
                                }?.toMutableList()
                            )
                        },
                        otherUserTeamAppBarInfoCompareActive = compareActiveAppBarInfo
                    )
                }
                // The stats sheet lists the two teams' compared stats while comparing; they need
                // both teams and the selected match day, else the sheet stays empty and hidden.
                viewModelScope.launch {
                    // State is read when this coroutine runs, after the compare state above has
                    // been set.
                    val matchDay = currentState.selectedMatchDay
                    val myTeam = currentState.myTeam
                    val opponentTeam = currentState.opponentTeam
                    val stats = if (activateComparison && matchDay != null && myTeam != null && opponentTeam != null) {
                        compareTeamHelper.compareStats(
                            leagueInfo, matchDay, myTeam, opponentTeam,
                            currentState.myTeamOtherUserLeaderboardItemBundle,
                            currentState.otherUserLeaderboardItemBundle
                        )
                    } else {
                        emptyList()
                    }
                    // A late answer after comparing was switched off shows nothing.
                    setState {
                        val shown = stats.takeIf { isCompareActive }.orEmpty()
                        copy(compareStatsItemsList = shown, isStatsSheetVisible = shown.isNotEmpty())
                    }
                }
            }

            is OtherUserTeamUiEvent.GoToNextOtherTeam -> {
                // A missing position counts as 0. The position from init can be -1, which steps to
                // the first row.
                val relativeCurrentLeagueUserPosition = currentState.currentLeagueUserPosition ?: 0
                // coerceIn keeps the index inside the list, so a step from the last row of three
                // (index 2) gives 3, clamped back to 2. An empty list makes the bounds 0 and -1,
                // coerceIn throws, and -1 selects nobody.
                val modifiedIndex = try {
                    (relativeCurrentLeagueUserPosition + 1).coerceIn(
                        0,
                        SharedPrivateLeaderboardDataProvider.allOtherUserList.size - 1
                    )
                } catch (ex: Exception) {
                    -1
                }
                val nextOtherUser = SharedPrivateLeaderboardDataProvider.allOtherUserList.getOrNull(modifiedIndex)
                nextOtherUser?.let {
                    val isSameUserCheck: Boolean = nextOtherUser.guid == currentState.myGuid
                    // Rows without a team are not opened; state and position stay as they were.
                    if (nextOtherUser.isOtherUserTeamAvailable) {
                        // Everything tied to the old user is cleared, and the step buttons are
                        // recomputed from the new row's neighbours.
                        setState {
                            copy(
                                otherUserLeaderboardItemBundle = nextOtherUser,
                                selectedMatchDay = null,
                                mdCarousel = emptyList(),
                                myTeam = null,
                                opponentTeam = null,
                                opponentGameDay = null,
                                isSelfView = isSameUserCheck,
                                currentUserTeam = null,
                                otherUserTeamAppBarInfoCompareActive = null,
                                currentLeagueUserPosition = modifiedIndex,
                                leftButtonEnabled = isPreviousStepPossible(nextOtherUser),
                                rightButtonEnabled = isNextStepPossible(nextOtherUser)
                            )
                        }
                        // The carousel reload for the new user goes through FetchMatchDays, which
                        // skips the load when the new row is the user's own.
                        setEvent(OtherUserTeamUiEvent.FetchMatchDays)
                    }
                }
            }
            is OtherUserTeamUiEvent.GoToPreviousOtherTeam -> {
                // Works like the forward step with the index lowered by one; at the first row, the
                // clamp keeps 0.
                val relativeCurrentLeagueUserPosition = currentState.currentLeagueUserPosition ?: 0
                val modifiedIndex = try {
                    (relativeCurrentLeagueUserPosition - 1).coerceIn(
                        0,
                        SharedPrivateLeaderboardDataProvider.allOtherUserList.size - 1
                    )
                } catch (ex: Exception) {
                    -1
                }
                val previousOtherUser = SharedPrivateLeaderboardDataProvider.allOtherUserList.getOrNull(modifiedIndex)
                previousOtherUser?.let {
                    val isSameUserCheck: Boolean = previousOtherUser.guid == currentState.myGuid
                    if (previousOtherUser.isOtherUserTeamAvailable) {
                        setState {
                            copy(
                                otherUserLeaderboardItemBundle = previousOtherUser,
                                selectedMatchDay = null,
                                mdCarousel = emptyList(),
                                myTeam = null,
                                opponentTeam = null,
                                opponentGameDay = null,
                                isSelfView = isSameUserCheck,
                                currentUserTeam = null,
                                otherUserTeamAppBarInfoCompareActive = null,
                                currentLeagueUserPosition = modifiedIndex,
                                leftButtonEnabled = isPreviousStepPossible(previousOtherUser),
                                rightButtonEnabled = isNextStepPossible(previousOtherUser)
                            )
                        }
                        // Reloads match days for the newly shown user.
                        setEvent(OtherUserTeamUiEvent.FetchMatchDays)
                    }
                }
            }
        }
    }

    private fun isCompareFunctionalityEnabledFromConfig(): Boolean {
        // A missing config or setting enables comparing, and a null leagueInfo reads the private
        // league setting.
        return if (leagueInfo?.isPublicLeague == true) {
            store.config?.publicLeagueCompareButtonEnabled ?: true
        } else {
            store.config?.privateLeagueCompareButtonEnabled ?: true
        }
    }

    private fun isNextStepPossible(otherUserLeaderboardItemBundle: OtherUserLeaderboardItemBundle?): Boolean {
        // Finds the row by guid in the shared list; the next row must exist and have a team. A
        // guid not in the list gives -1, so the first row is checked.
        val currentUserPosition = otherUserLeaderboardItemBundle?.let { thisUser ->
            SharedPrivateLeaderboardDataProvider.allOtherUserList.indexOfFirst { it.guid == thisUser.guid }
        }
        return if (currentUserPosition != null) {
            SharedPrivateLeaderboardDataProvider.allOtherUserList.getOrNull(currentUserPosition + 1)?.isOtherUserTeamAvailable == true
        } else {
            false
        }
    }

    private fun isPreviousStepPossible(otherUserLeaderboardItemBundle: OtherUserLeaderboardItemBundle?): Boolean {
        // Mirrors isNextStepPossible. For a guid not in the list, index -2 has no row, so the
        // result is false, and the first row has no previous row either.
        val currentUserPosition = otherUserLeaderboardItemBundle?.let { thisUser ->
            SharedPrivateLeaderboardDataProvider.allOtherUserList.indexOfFirst { it.guid == thisUser.guid }
        }
        return if (currentUserPosition != null) {
            SharedPrivateLeaderboardDataProvider.allOtherUserList.getOrNull(currentUserPosition - 1)?.isOtherUserTeamAvailable == true
        } else {
            false
        }
    }
}
