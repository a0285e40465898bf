/*
 * Drives the my-team screen: it builds a match-day carousel from fixtures and game days, keeps one
 * selected match day, fetches the user's team for it and merges in live player points and the
 * game-play state of the live match day. Selecting a day stores it and starts a team fetch, and
 * the fetched team flows through the userTeam combine. That combine also updates the team name and
 * total and, for a live day, the live points total. A change in that total feeds back into the
 * carousel collector and rebuilds the carousel. Captain changes are applied to the team manager,
 * posted, and then trigger a team refetch. Construction starts the game-day fetch, the carousel
 * collectors and the filter popup setup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isAnyMatchInLineup
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.getCurrentMatchDayId
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetUserTeam
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.MakeCaptain
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MyTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ManageTeamManager val teamManager: TeamManager,
    private val getFixtures: GetFixtures,
    private val fixtureToMatchDayUiModelMapper: FixtureToMatchDayUiModelMapper,
    private val getUserTeam: GetUserTeam,
    val preferenceManager: PreferenceManager,
    private val getGamePlayState: GetGamePlayState,
    val makeCaptain: MakeCaptain,
    val store: Store,
    private val getGameDays: GetGameDays,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    private val gameState: GameState
) : ViewModel() {
    /**
     * Holds the running team fetch so that each new selection cancels the previous one, and a late
     * response for an older match day cannot overwrite _userTeam.
     */
    private var fetchUserTeamJob: Job? = null
    private val _showLoader: MutableLiveData<Boolean> = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader
    /**
     * Carries the captain id and matchday id of the request that was saved.
     */
    private val _successCaptainSaved = MutableLiveData<Event<Pair<String, Int>>>()
    val successCaptainSaved: LiveData<Event<Pair<String, Int>>> = _successCaptainSaved
    private val _failedCaptainSaved = MutableLiveData<Event<String>>()
    /**
     * Parent of the three carousel collectors; cancelled when the carousel is restarted and in
     * onCleared.
     */
    private var matchDayCarouselJob: Job? = null
    var firstMatchGameDayId: Int? = -1
    var firstGameDayId: Int? = -1
    private var mGameDay: GameDay? = null
    val failedCaptainSaved: LiveData<Event<String>> = _failedCaptainSaved
    private val _gameDays = MutableLiveData<GameDay>()
    private val _userTeam = MutableLiveData<UserTeam>()
    /**
     * Starts null; the userTeam pipeline writes it only while the selected match day is live, and
     * the carousel collector reads it to spot changes in the live total.
     */
    private val playingPlayerTotPoints: MutableLiveData<PlayingPlayerTotPoints?> =
        MutableLiveData(null)
    private val _selectedMatchDay = MutableLiveData<MatchDayUiModel>()
    private val _matchDayUiModels = MutableLiveData<List<MatchDayUiModel>>()
    val selectedMatchDay: LiveData<MatchDayUiModel> = _selectedMatchDay
    /**
     * The last live total seen; it is passed to the mapper for each carousel entry and used as the
     * baseline for the change check.
     */
    private var mTotLivePoints = 0

    /**
     * An equal rebuilt list does not re-emit, so gamePlayState and its observers only react to
     * real carousel changes.
     */
    val matchDayUiModels: LiveData<List<MatchDayUiModel>> =
        _matchDayUiModels.distinctUntilChanged()

    var mFixtures: List<Fixture> = emptyList()

    /**
     * distinctUntilChanged below makes switchMap subscribe again only when the live match day
     * itself changes, not on every carousel rebuild.
     */
    val gamePlayState: LiveData<GamePlayState?> = matchDayUiModels.map { matchDays ->
        // The first live match day, if any.
        matchDays?.find { it.matchDayDetail?.isLive() == true }
    }
        .distinctUntilChanged()
        .switchMap { currentOrLiveMatchDay ->
            if (currentOrLiveMatchDay == null)
                // An explicit null is needed because the userTeam combine waits for every source
                // to emit once; without it no team would show when nothing is live.
                liveData { emit(null) }
            else
                getGamePlayState(currentOrLiveMatchDay.fixture).asLiveData()
        }

    /**
     * Waits for the first loaded team, then builds the lineup lists, changes the captain locally
     * and posts the request; without a loaded team it suspends until one arrives.
     */
    fun makeCaptain(player: Player) = viewModelScope.launch {
        val userTeam = _userTeam.asFlow().first() ?: return@launch
        // Both lists below follow this order, so index i of the positions list belongs to index i
        // of the id list; for example, positions 3, 0, 1 become players ordered 0, 1, 3.
        val validPlayers = userTeam.players?.sortedBy { it.benchPosition } ?: emptyList()
        val oldLineupBenchPosition: MutableList<Int> = mutableListOf()
        validPlayers.forEach { benchPositions ->
            oldLineupBenchPosition.add(benchPositions.benchPosition)
        }
        val oldLineupPlayers: MutableList<String> = mutableListOf()
        validPlayers.forEach { players ->
            oldLineupPlayers.add(players.id)
        }

        // These returns come before teamManager.changeCaptain, so a missing config, user or
        // formation leaves the local captain unchanged.
        val currentConfig: Config = store.config ?: return@launch
        val user = CurrentUser.user ?: return@launch
        val formationId = currentConfig.maxFormationCompId ?: return@launch
        teamManager.changeCaptain(player)
        // Missing selection fields are sent as 0.
        // The request carries the saved lineup in bench order; the booster id and wildcard flag
        // follow the team's, gdCompId the config's maximum formation, mdCompId the team's own
        // after the change, and optType 1 is the season.
        val data = UserTeamModel(
            if (userTeam.isBoosterOneTaken == -1) 1 else 0,
            player.id,
            user.favTeamId.toIntOrNull() ?: 0,
            selectedMatchDay.value?.fixture?.gameday ?: 0,
            formationId,
            oldLineupBenchPosition,
            oldLineupPlayers,
            if ((userTeam.userWildCardMatchday == selectedMatchDay.value?.fixture?.mdId) || userTeam.isWildCardTaken == -1) 1 else 0,
            FantasyCalmeTraConstant.languageCode,
            selectedMatchDay.value?.fixture?.mdId ?: 0,
            findFormationId(teamManager.selectedPlayers),
            1,
            selectedMatchDay.value?.fixture?.phId ?: 0,
            currentConfig.platformIdAndroid ?: 3,
            user.teamName,
        )
        // Loading shows the loader and both Success and Error hide it; only Success goes on to the
        // refresh.
        makeCaptain.invoke(data)
            .onEach {
                when (it) {
                    is Resource.Loading -> _showLoader.value = true
                    is Resource.Success -> _showLoader.value = false
                    is Resource.Error -> _showLoader.value = false
                }
            }
            .filterIsInstance<Resource.Success<GameplayErrorState>>()
            .collect {
                // Re-fetching the team pushes the saved one through the userTeam combine again, so
                // the pitch is rebuilt with the new captain after the save.
                refreshUserTeam()
                // refreshUserTeam only launches a fetch, so this event is posted before the
                // re-fetched team arrives.
                _successCaptainSaved.value = Event(Pair(data.captainId, data.matchdayId))
            }
    }

    /**
     * Emits only after each source has emitted once: non-null live points, a fetched team and a
     * game-play state, which may be null. It is collected as LiveData, so it runs only while
     * observed.
     */
    val userTeam: LiveData<UserTeam> = combine(
        preferenceManager.livePlayerPoint.filterNotNull(),
        _userTeam.asFlow(),
        gamePlayState.asFlow(),
    ) { livePlayerPoints, userTeam, gamePlayState ->
        val sm = _selectedMatchDay.value
        val matchDayDetail = sm?.matchDayDetail
        val fixtureState = matchDayDetail?.let { it.getFixtureState() }
        val fixture = sm?.fixture
        // A missing selection, match day detail or computed state all fall back to TRANSFER.
        val fixtureState1 = when {
            sm == null -> FixtureStates.TRANSFER
            matchDayDetail == null -> FixtureStates.TRANSFER
            fixtureState == null -> FixtureStates.TRANSFER
            else -> fixtureState
        }
        val scoredTeam = userTeam!!.injectLivePlayerScores(livePlayerPoints)
        // Each player's late-onboard or lineup status uses the first match's gdId as an Int, which
        // is null when it is not numeric.
        scoredTeam.copy(
            players = scoredTeam.players?.map { playerInfo ->
                playerInfo.setLateOnBoardOrLineupStatusForPlayer(
                    fixture?.match?.firstOrNull()?.gdId?.toIntOrNull(), _gameDays.value,
                    sm?.fixture.isAnyMatchInLineup(), livePlayerPoints
                )
            },
            gamePlayState = gamePlayState,
            fixtureState = fixtureState1
        )
    }.onEach { userTeam ->
        store.tourFtMdId = userTeam.fttourmdid ?: 0
        // Empty or missing overall points show as "0"; a missing team name shows as an empty
        // string.
        _teamNameAndTotPoints.value = Pair(
            userTeam.teamName ?: "",
            (userTeam.ovPoints?.scaleTo(1) ?: "").ifEmpty { "0" }
        )

        _selectedMatchDay.value?.matchDay?.let { matchDay ->
            _selectedMatchDay.value?.let { matchDayUiModel ->
                val isMatchDayLive = matchDayUiModel.matchDayDetail?.isLive() == true
                // Only a live match day updates the live total, so non-live selections keep the
                // last value.
                if (isMatchDayLive) {
                    // Sums live points of starters (bench position 0) that are live, counting null
                    // as 0; starters with 5, null and 3 give 8.
                    val accumulatedLivePoints =
                        userTeam.players?.filter { it.benchPosition == 0 && it.isPlayerLive }
                            ?.sumOf { it.livePoints ?: 0 } ?: 0
                    playingPlayerTotPoints.value =
                        PlayingPlayerTotPoints(matchDay, accumulatedLivePoints)
                }
            }
        }
    }
        .asLiveData()

    /**
     * The initial empty name and "0" points are set through viewModelScope, which runs on the main
     * dispatcher, so the LiveData is written on the main thread.
     */
    private val _teamNameAndTotPoints: MutableLiveData<Pair<String, String>> =
        MutableLiveData<Pair<String, String>>().apply {
            viewModelScope.launch {
                value = Pair("", "0")
            }
        }
    val teamNameAndTotPoints: LiveData<Pair<String, String>> = _teamNameAndTotPoints

    /**
     * Fetches only for logged-in users; otherwise _userTeam stays unset and the userTeam combine
     * never emits.
     */
    private fun fetchUserTeam(uiModel: MatchDayUiModel) {
        fetchUserTeamJob?.cancel()
        fetchUserTeamJob = viewModelScope.launch {
            val isLoggedIn = FantasyCalmeTraAuthManager.isLoggedIn()
            if (isLoggedIn) {

                getUserTeam.invoke(
                    optType = "1",
                    matchDayId = uiModel.matchDay.toString(),
                    phaseId = uiModel.matchDayDetail?.phId.toString()
                ).onEach {
                    // Any result other than Loading hides the loader, while only Success replaces
                    // the team.
                    when (it) {
                        is Resource.Loading -> _showLoader.value = true

                        else -> _showLoader.value = false
                    }
                }.filterIsInstance<Resource.Success<UserTeam>>()
                    .collect {
                        _userTeam.value = it.data
                    }
            }
        }
    }

    /**
     * Pairs the latest selection with the latest merged team; as a cold flow, each collector runs
     * its own combine, and pairs where either side is null are dropped.
     */
    val requiredDataForRoundMessage: Flow<Pair<MatchDayUiModel, UserTeam>> = combine(
        selectedMatchDay.asFlow(),
        userTeam.asFlow()
    ) { matchDay, userTeam ->
        matchDay to userTeam
    }.mapNotNull { (matchDay, userTeam) ->
        if (matchDay != null && userTeam != null) matchDay to userTeam else null
    }

    private val _filterPopupMenuItems = MutableLiveData<List<TogglerValue>>()
    val filterPopupMenuItems: LiveData<List<TogglerValue>> = _filterPopupMenuItems
    private val _selectedFilterMenuItem = MutableLiveData<TogglerValue?>()
    val selectedFilterMenuItem: LiveData<TogglerValue?> = _selectedFilterMenuItem
    private val _filterPopupVisible = MutableLiveData<Boolean?>()
    val filterPopupVisible: LiveData<Boolean?> = _filterPopupVisible
    /**
     * The button shows only when the config flag is on, the mode is VIEW_TRANSFER or VIEW_SUBS,
     * and there are menu items. The config is read whenever mode or items emit and is not itself a
     * source.
     */
    val filterButtonView: LiveData<MyTeamPitchButtonView> = combine(
        teamManager.mode.asFlow(),
        filterPopupMenuItems.asFlow()
    ) { mode, menuItems ->
        MyTeamPitchButtonView(
            isVisible = store.config?.showMyTeamFilterPopup == true &&
                (mode == Mode.VIEW_TRANSFER || mode == Mode.VIEW_SUBS) &&
                menuItems.isNotEmpty()
        )
    }.asLiveData()
    /**
     * Share shows only with the config flag on and the selected day in TRANSFER or VIEWPOINT
     * state.
     */
    val shareButtonView: LiveData<MyTeamPitchButtonView> = _selectedMatchDay.map { day ->
        val visible = store.config?.showShareTeam == true &&
            (
                day.matchDayDetail?.getFixtureState() == FixtureStates.TRANSFER ||
                    day.matchDayDetail?.getFixtureState() == FixtureStates.VIEWPOINT
                )
        MyTeamPitchButtonView(isVisible = visible)
    }

    fun toggleFilterPopupVisible() {
        // A null value counts as hidden, so the first toggle shows the popup.
        _filterPopupVisible.value = !(_filterPopupVisible.value ?: false)
    }

    fun setFilterPopupVisible(visible: Boolean) {
        _filterPopupVisible.value = visible
    }

    /**
     * The copied list is a new setValue, so filterButtonView's combine recomputes after the
     * selection changes.
     */
    fun setBottomToggle(menuItem: TogglerValue?) {
        _selectedFilterMenuItem.value = menuItem
        // Re-emits a copy of the menu items.
        _filterPopupMenuItems.value = ArrayList(_filterPopupMenuItems.value.orEmpty())
    }

    /**
     * Uses the current carousel list as the candidate set.
     */
    fun selectDefaultMatchDayFromCarousel(currentMdId: Int?) {
        selectMatchDayFromCarousel(_matchDayUiModels.value.orEmpty(), currentMdId)
    }

    /**
     * Every call refetches the team, even for the same match day; refreshUserTeam depends on this.
     */
    fun setSelectedMatchDay(uiModel: MatchDayUiModel) {
        _selectedMatchDay.value = uiModel
        fetchUserTeam(uiModel)
    }

    fun refreshUserTeam() {
        selectedMatchDay.value?.let { setSelectedMatchDay(it) }
    }

    val isPreTour: Boolean
        get() = gameState.isPreTour

    /**
     * Each Success replaces both the stored game day and the LiveData.
     */
    fun fetchGameDays(shouldFetch: Boolean = false) = viewModelScope.launch {
        getGameDays.invoke(shouldFetch).collect {
            if (it is Resource.Success) {
                mGameDay = it.data
                _gameDays.value = it.data
            }
        }
    }

    fun fetchMatchDayCarousel() {
        matchDayCarouselJob?.cancel()
        // Runs on its own Main scope rather than viewModelScope, so only the explicit cancels here
        // and in onCleared stop it. The three launchIn calls start children of this job, so one
        // cancel stops all of them.
        matchDayCarouselJob = CoroutineScope(Dispatchers.Main).launch {
            getFixtures.invoke(forceRefresh = false).onEach {
                if (it is Resource.Success) {
                    mFixtures = it.data.orEmpty()
                    // Rebuilds with the game days held now, which are null until a game-day fetch
                    // has succeeded.
                    _matchDayUiModels.value = toMatchDayUiModels(_gameDays.value)
                }
            }.launchIn(this)
            getGameDays.invoke(forceRefresh = false).onEach {
                if (it is Resource.Success) {
                    mGameDay = it.data
                    _gameDays.value = it.data
                    // Uses the freshly fetched game days directly rather than waiting for the
                    // LiveData.
                    _matchDayUiModels.value = toMatchDayUiModels(it.data)
                }
            }.launchIn(this)
            playingPlayerTotPoints.asFlow().onEach {
                it?.totLivePoints?.let { points ->
                    val prevTotalLivePoints = mTotLivePoints
                    mTotLivePoints = points
                    // From 12 to 15 points the step is 3 and the carousel rebuilds; 15 again gives
                    // 0 and nothing happens. Since the baseline starts at 0, the first nonzero
                    // total also rebuilds.
                    val diffStep = points - prevTotalLivePoints
                    val currentMatchDay = selectedMatchDay.value
                    // Rebuilds the carousel when the live total of a live match day changes
                    if (currentMatchDay?.matchDayDetail?.isLive() == true && diffStep != 0) {
                        _matchDayUiModels.value = toMatchDayUiModels(_gameDays.value)
                    }
                }
            }
                .launchIn(this)
        }
    }

    /** One carousel entry a fixture, the live match day showing the live points total. */
    private fun toMatchDayUiModels(gameDay: GameDay?): List<MatchDayUiModel> = mFixtures.map { fixture ->
        fixtureToMatchDayUiModelMapper.toMatchDayUiModel(store, fixture, gameDay, mTotLivePoints, null, playerViewTextFormatter)
    }

    override fun onCleared() {
        super.onCleared()
        // The carousel scope is not tied to the ViewModel, so it must be cancelled here; jobs in
        // viewModelScope end on their own.
        matchDayCarouselJob?.cancel()
        matchDayCarouselJob = null
    }

    /**
     * Builds the popup items from the visible toggler values only when the config enables the
     * popup; a user's earlier choice is kept.
     */
    private fun setUpFilterPopup() {
        val config = store.config
        if (config != null && config.showMyTeamFilterPopup) {
            val togglerValues = store.config?.filterTogglerValues.orEmpty()
                .filter { it.isVisible }
                .map { it.toToggleValue(store) }
            // Dispatchers.Main dispatches rather than running at once, so these values are set
            // after construction finishes.
            viewModelScope.launch(Dispatchers.Main) {
                _filterPopupMenuItems.value = togglerValues
                if (_selectedFilterMenuItem.value == null) {
                    // Prefers the item matching the config default, then the first item; an empty
                    // list leaves the selection null.
                    _selectedFilterMenuItem.value =
                        togglerValues.firstOrNull { it.value == config.filterTogglerDefault }
                            ?: togglerValues.firstOrNull()
                }
            }
        }
    }

    /**
     * With no requested id, the current selection is kept when the same match day still has the
     * same status. Otherwise the target is the game days' current match day, parsed as an Int, and
     * then the first entry flagged as current.
     */
    private fun selectMatchDayFromCarousel(list: List<MatchDayUiModel>, currentMdId: Int? = null) {
        if (currentMdId == null) {
            val selected = _selectedMatchDay.value
            val sameMatchDay = list.find { selected != null && it.matchDay == selected.matchDay }
            // Keeps the current selection while its match day status is unchanged
            if (selected != null &&
                sameMatchDay?.matchDayDetail?.mds == selected.matchDayDetail?.mds
            ) {
                // If the selected day is missing from the list, its status is compared with null,
                // so a selection whose status is also null is kept.
                return
            }
            val wantToGoTo =
                _gameDays.value?.getCurrentMatchDayId()?.toIntOrNull()?.let { currentMatchDay ->
                    list.find { it.matchDay == currentMatchDay }
                } ?: run {
                    list.find { matchDay -> matchDay.isCurrentMatchDay }
                }
            // When no candidate matches, the selection stays as it is.
            if (wantToGoTo != null) {
                setSelectedMatchDay(wantToGoTo)
            }
            return
        }

        // The bounds come from the first and last carousel entries that have match day details.
        // They are read from the carousel LiveData, which is the same list passed in from
        // selectDefaultMatchDayFromCarousel.
        val firstStartMd = _matchDayUiModels.value?.firstOrNull { it.matchDayDetail != null }?.matchDay
        val currentOpenMd = _matchDayUiModels.value?.lastOrNull { it.matchDayDetail != null }?.matchDay
        // With details on days 1 to 5, a request for 7 is dropped and the current-day fallback
        // applies, while 3 is kept; when either bound is missing, the requested id is used as it
        // is.
        val matchdayId =
            if (firstStartMd != null && currentOpenMd != null && currentMdId !in firstStartMd..currentOpenMd) {
                null
            } else {
                currentMdId
            }
        Logger.i("firstStartMd:$firstStartMd;currentOpenMd:$currentOpenMd;defaultMdId:$matchdayId;isCurrent:${list.joinToString { c -> "${c.matchDay}:${c.isCurrentMatchDay}" }}")

        val wantToGoTo = if (matchdayId != null) {
            list.find { it.matchDay == matchdayId }
        } else {
            _gameDays.value?.getCurrentMatchDayId()?.toIntOrNull()?.let { currentMatchDay ->
                list.find { it.matchDay == currentMatchDay }
            } ?: run {
                list.find { matchDay -> matchDay.isCurrentMatchDay }
            }
        }
        if (wantToGoTo != null) {
            setSelectedMatchDay(wantToGoTo)
        }
    }

    /**
     * The init block comes after every property initializer, so the LiveData and flows it touches
     * already exist when fetching starts.
     */
    init {
        fetchGameDays()
        fetchMatchDayCarousel()
        setUpFilterPopup()
    }

    companion object {
        val TAG: String = MyTeamViewModel::class.java.simpleName
    }
}
