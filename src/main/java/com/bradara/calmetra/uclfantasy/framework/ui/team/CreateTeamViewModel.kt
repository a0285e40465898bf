/*
 * Backs the team-creation screen: it serves a paged, filterable player list, derives the
 * next-button and autocomplete states from the current selection, and keeps an in-progress team
 * draft in preferences. A filter string goes into _query, switchMap turns it into a cached paging
 * stream, and the _players mediator re-emits that stream whenever TeamManager reports a selection
 * change. The draft is written by saveLocalUserTeamChanges and storeUserTeamInfo and read back by
 * fetchLocalUserTeam, which also decides showLineupStatus. Later player mappings read that flag,
 * and fetchLocalUserTeam reads mdId, which init sets.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.google.gson.Gson
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isAnyMatchInLineup
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers
import com.bradara.calmetra.uclfantasy.business.interactor.GetPitchToggles
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.ValidateTeamName
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.SaveTeamUseCase
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.DefaultDispatcher
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.setLateOnBoardStatus
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.setLineupStatus
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Every derived LiveData below reads the TeamManager injected under the CreateTeamManager
 * qualifier, so the selection it holds drives the button, autocomplete and draft state.
 */
@HiltViewModel
class CreateTeamViewModel @Inject constructor(
    @CreateTeamManager val teamManager: TeamManager,
    val filterManager: FilterManager,
    private val getPlayersUseCase: GetPlayersUseCase,
    private val getROIPlayersUseCase: GetROIPlayersUseCase,
    getPitchToggles: GetPitchToggles,
    val preferenceManager: PreferenceManager,
    val saveTeamUseCase: SaveTeamUseCase,
    private val playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    private val validateTeamName: ValidateTeamName,
    val store: Store,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
    val getFixtures: GetFixtures,
    val getLocalPlayers: GetLocalPlayers,
    private val gson: Gson,
    val playerViewTextFormatter: PlayerViewTextFormatter
) : ViewModel() {
    var filterPlayerListCount = 0

    /**
     * Only fetchLocalUserTeam sets this, and the paged and ROI mappings read it when they run, so
     * they see false until that fetch has finished.
     */
    var showLineupStatus = false
        private set

    /**
     * This mirrors preferenceManager.user through a collector started in init, and it stays null
     * until the first emission.
     */
    var user: User? = null
        private set
    /**
     * These jobs are kept so that a repeated call cancels the earlier run before starting another;
     * onCleared cancels both.
     */
    private var fetchLocalUserTeamJob: Job? = null
    private var updateLocalJob: Job? = null

    /**
     * Three paths write this: the init collector sets it on the main thread, fetchLocalUserTeam
     * posts from a background thread, and clearSaveTeamData resets it to null.
     */
    private val _userTeamInfo: MutableLiveData<UserTeamInfo?> = MutableLiveData()
    val userTeamInfo: LiveData<UserTeamInfo?> = _userTeamInfo

    var isFirstRun: Boolean = true

    /**
     * A missing preference (null) is reported as false.
     */
    val isToolTipShown: Flow<Boolean> = preferenceManager.getIsToolTipShown().map { it == true }

    /**
     * This starts at 1 and stays 1 when the store has no constraints or no matchdayId; init
     * replaces it, so fetchLocalUserTeam may still see 1 if it runs first.
     */
    var mdId: Int = 1
        private set

    /**
     * The query starts empty, so a player list loads with "" before any filter is applied.
     */
    private val _query = MutableLiveData("")

    /**
     * This fills once in init and only when store.config is present; otherwise it stays empty.
     */
    var roiPlayers: List<Player> = emptyList()
        private set

    // Each new query loads a fresh paged player list
    private val paginatedPlayers: LiveData<PagingData<Player>> = _query.switchMap { query ->
        Logger.i(": query:$query")
        // Each paged player is tagged with TRANSFER late-onboard status and the current lineup
        // flag. cachedIn keeps the paging stream in viewModelScope so that re-observing does not
        // restart it, and asLiveData runs it on the injected dispatcher.
        getPlayersUseCase.getPlayers(false, query).map { pagingData ->
            pagingData.map { player ->
                player.setLateOnBoardStatus(Mode.TRANSFER).setLineupStatus(showLineupStatus)
            }
        }.cachedIn(viewModelScope).asLiveData(dispatcher)
    }

    /**
     * A player being added, removed or autocompleted pushes the current PagingData again, so
     * observers re-submit the same list after the selection changes while the query stays the
     * same.
     */
    private val _players = MediatorLiveData<PagingData<Player>>().apply {
        addSource(paginatedPlayers) { value = it }
        addSource(teamManager.playerAdded) { value = paginatedPlayers.value }
        addSource(teamManager.playerRemoved) { value = paginatedPlayers.value }
        addSource(teamManager.autocompleted) { value = paginatedPlayers.value }
    }
    val players: LiveData<PagingData<Player>>
        get() = _players

    /**
     * flatMapLatest drops the toggles flow of the previous mode whenever the mode changes, and
     * null toggles become an empty list.
     */
    val bottomToggles: Flow<List<TogglerValue>> = teamManager.mode.asFlow().flatMapLatest {
        getPitchToggles.invoke(it).map { toggles -> toggles.orEmpty() }
    }

    private val _selectedToggleValue = MutableLiveData<TogglerValue?>()
    val selectedToggleValue: LiveData<TogglerValue?> = _selectedToggleValue

    /**
     * This is built lazily, and its liveData block emits a single empty map once it is first
     * observed.
     */
    val skillErrorMessage: LiveData<HashMap<Int, Pair<Int, String>>> by lazy {
        liveData<HashMap<Int, Pair<Int, String>>> {
            emit(HashMap())
        }
    }

    /**
     * This is true once 15 players are picked or the budget goes negative; for example, 14 players
     * with a budget of -0.5 gives true.
     */
    val autoCompleteDisableState: LiveData<Boolean> = teamManager.selectedPlayerCount.map {
        it == 15 || teamManager.availableBudget() < 0.0
    }

    /**
     * With 15 players and a budget of 2.0 the state is FIFTEEN_PLAYER_SELECTED_STATE, enabled.
     * With 15 players and a budget of -1.0 the first branch applies, so it is in progress and
     * disabled. More than 15 players with a budget of at least 0 gives null.
     */
    val nextButton: LiveData<NextButtonState?> = teamManager.selectedPlayerCount.map { count ->
        val budget = teamManager.availableBudget()
        if (count < 15 || budget < 0.0) {
            NextButtonState(NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE, budget >= 0.0)
        } else if (count == 15) {
            NextButtonState(NextButtonAction.FIFTEEN_PLAYER_SELECTED_STATE, budget >= 0.0)
        } else {
            null
        }
    }

    /**
     * Results are wrapped in Event so that each save or validation outcome can be handled once per
     * emission.
     */
    private val _successTeamSaved = MutableLiveData<Event<String>>()
    val successTeamSaved: LiveData<Event<String>> = _successTeamSaved

    private val _failedTeamSaved = MutableLiveData<Event<String>>()
    val failedTeamSaved: LiveData<Event<String>> = _failedTeamSaved

    private val _successValidateTeamName = MutableLiveData<Event<Unit>>()
    val successValidateTeamName: LiveData<Event<Unit>> = _successValidateTeamName

    private val _failedValidateTeamName = MutableLiveData<Event<String>>()
    val failedValidateTeamName: LiveData<Event<String>> = _failedValidateTeamName

    /**
     * The user collector is launched separately so that it does not block the steps after it. mdId
     * and the ROI players are set next, and the userTeamInfo collect comes last because it
     * suspends this coroutine for as long as that flow keeps running.
     */
    init {
        viewModelScope.launch {
            preferenceManager.user.onEach { user = it }.launchIn(viewModelScope)
            mdId = store.constraints?.matchdayId ?: 1
            store.config?.let {
                Logger.i("init: $it")
                // Only the first emission is used; a null result leaves roiPlayers empty.
                getROIPlayersUseCase.invoke(it).firstOrNull()?.let {
                    roiPlayers = it.map { player ->
                        player.setLateOnBoardStatus(Mode.TRANSFER).setLineupStatus(showLineupStatus)
                    }
                }
            }
            preferenceManager.userTeamInfo.collect {
                _userTeamInfo.value = it
            }
        }
    }

    /**
     * This clears both stored parts of the draft, the LiveData and the team manager. Because it
     * uses setValue, it has to run on the main thread.
     */
    private suspend fun clearSaveTeamData() {
        preferenceManager.removeUserTeamInfo()
        preferenceManager.removeCreateTeamPageEnum()
        _userTeamInfo.value = null
        teamManager.clear()
    }

    /**
     * The builder folds the text and the filter options into one query string, and setting it
     * makes switchMap load a new paging stream; setValue needs the main thread.
     */
    fun applyFilter(query: String, options: FilterOptions?) {
        _query.value = playerPagingQueryBuilder.buildQuery(query, options)
    }

    /**
     * Cancelling this job stops all three auto-save collectors that saveLocalUserTeamChanges
     * started.
     */
    fun cancelUpdateLocalUserTeamJob() {
        updateLocalJob?.cancel()
        updateLocalJob = null
    }

    /**
     * The checks run in order: user, captain, config maxFormationCompId, then constraints. The
     * first one that fails posts an Event to failedTeamSaved and ends the coroutine; config and
     * constraints failures carry an empty message.
     */
    fun createAndSaveTeam() {
        viewModelScope.launch {
            val captain = teamManager.selectedPlayers.find {
                it.isCaptain == 1
            }
            // Bench positions and ids are mapped in the same selectedPlayers order, so matching
            // indexes refer to the same player.
            val benchPositions = teamManager.selectedPlayers.map {
                it.benchPosition
            }
            val selectedPlayerIds = teamManager.selectedPlayers.map {
                it.id
            }
            val config = store.config
            // The user is read fresh from preferences here instead of from the cached field.
            val user = preferenceManager.user.firstOrNull()
            if (user == null) {
                _failedTeamSaved.value = Event("Fantasy user not logged in")
                return@launch
            }
            val constraints = store.constraints
            if (captain == null) {
                _failedTeamSaved.value = Event("Please select a captain")
                return@launch
            }
            val maxFormationCompId = config?.maxFormationCompId ?: run {
                _failedTeamSaved.value = Event("")
                return@launch
            }
            if (constraints == null) {
                _failedTeamSaved.value = Event("")
                return@launch
            }

            // Missing values fall back in place: a non-numeric favTeamId becomes 0, missing
            // gameday, matchday and phase ids become 0, a missing platformIdAndroid becomes 3, and
            // a missing team name becomes "".
            val userTeamModel = UserTeamModel(
                0,
                captain.id,
                user.favTeamId.toIntOrNull() ?: 0,
                constraints.gamedayId ?: 0,
                maxFormationCompId,
                benchPositions,
                selectedPlayerIds,
                0,
                FantasyCalmeTraConstant.languageCode,
                constraints.matchdayId ?: 0,
                teamManager.selectedPlayers.findFormationId(),
                1,
                constraints.phaseId ?: 0,
                config.platformIdAndroid ?: 3,
                teamManager.teamName.value ?: ""
            )
        }
    }

    /**
     * This runs in its own Default-dispatcher scope rather than viewModelScope, so it posts to
     * LiveData and relies on onCleared to cancel it. The stored draft is posted first, and then
     * fixtures decide whether lineup status applies.
     */
    fun fetchLocalUserTeam() {
        fetchLocalUserTeamJob?.cancel()
        fetchLocalUserTeamJob = CoroutineScope(Dispatchers.Default).launch {
            val userTeamInfo: UserTeamInfo? = preferenceManager.userTeamInfo.firstOrNull()
            Logger.i("fetchLocalUserTeam: is is null or empty:${userTeamInfo?.team.isNullOrEmpty()}")
            teamManager.setTeamName(userTeamInfo?.teamName ?: "")
            _userTeamInfo.postValue(userTeamInfo)
            // Emissions before the first Success are skipped; if the flow ends without one, the
            // fixtures list is empty.
            val updatedFixtures = getFixtures.invoke(false).firstOrNull { it is Resource.Success }
            val fixtures: List<Fixture> = updatedFixtures?.data ?: emptyList()
            val localPlayers = getLocalPlayers.invoke(userTeamInfo?.team?.map { it.id } ?: emptyList()).firstOrNull()
            // No fixture for mdId leaves this null, and isAnyMatchInLineup is called on that
            // nullable value directly.
            val matchInContext = fixtures.find {
                it.mdId == mdId
            }
            showLineupStatus = matchInContext.isAnyMatchInLineup()
            if (showLineupStatus) {
                // Refresh stored players with the latest local data before applying lineup status
                val updatedTeam = userTeamInfo?.team?.map {
                    (localPlayers?.find { localPlayer -> localPlayer == it })?.copyReqVariablesFromOriginalPlayer(it)
                        ?: it
                } ?: emptyList()
                val updatedUserTeamInfo = userTeamInfo?.copy(
                    team = updatedTeam.map {
                        it.setLateOnBoardStatus(Mode.TRANSFER).setLineupStatus(showLineupStatus)
                    }
                )
                // The two JSON strings are compared so that a refresh that changes nothing does
                // not post a second, identical value.
                if (gson.toJson(userTeamInfo) != gson.toJson(updatedUserTeamInfo)) {
                    _userTeamInfo.postValue(updatedUserTeamInfo)
                }
            }
        }
    }

    /**
     * Both jobs run outside viewModelScope, so they would outlive the ViewModel unless they are
     * cancelled here.
     */
    public override fun onCleared() {
        super.onCleared()
        fetchLocalUserTeamJob?.cancel()
        fetchLocalUserTeamJob = null
        cancelUpdateLocalUserTeamJob()
    }

    /**
     * Each of the three collectors runs as a child of updateLocalJob, so a single cancel stops all
     * of them. A change in count, a substitution or a captain change rewrites the whole
     * selection-and-name snapshot. LiveData.asFlow also delivers the current value on start, which
     * can trigger a write at once.
     */
    fun saveLocalUserTeamChanges() {
        updateLocalJob?.cancel()
        updateLocalJob = CoroutineScope(Dispatchers.Default).launch {
            teamManager.selectedPlayerCount.asFlow().onEach {
                preferenceManager.setUserTeamInfo(
                    UserTeamInfo(teamManager.selectedPlayers, teamManager.teamName.value ?: "")
                )
            }.launchIn(this)
            teamManager.substituted.asFlow().onEach {
                preferenceManager.setUserTeamInfo(
                    UserTeamInfo(teamManager.selectedPlayers, teamManager.teamName.value ?: "")
                )
            }.launchIn(this)
            teamManager.captainChanged.asFlow().onEach {
                preferenceManager.setUserTeamInfo(
                    UserTeamInfo(teamManager.selectedPlayers, teamManager.teamName.value ?: "")
                )
            }.launchIn(this)
        }
    }

    fun setSelectedToggleValue(selectedToggleValue: TogglerValue?) {
        _selectedToggleValue.value = selectedToggleValue
    }

    /**
     * This returns the launched Job, so a caller can wait for the write.
     */
    fun setToolTipShown(shown: Boolean) = viewModelScope.launch {
        preferenceManager.setToolTipShown(shown)
    }

    /**
     * An empty selection gives false.
     */
    fun shouldShowLateOnBoardingScreen(): Boolean = teamManager.selectedPlayers.any {
        it.isLateOnBoarded
    }

    /**
     * isLoggedIn reads the cached user field and the auth manager, while isTeamExists reads the
     * user fresh from preferences. The page enum is stored when one is given and removed when it
     * is null.
     */
    fun storeUserTeamInfo(createTeamPageNameEnum: CreateTeamPageNameEnum?) {
        viewModelScope.launch {
            val isLoggedIn = (user != null && FantasyCalmeTraAuthManager.isLoggedIn())
            val user = preferenceManager.user.firstOrNull()
            val isTeamExists = (user != null && user.isTeamExists == 1)
            // A logged-in user with an existing team keeps nothing locally
            if (isLoggedIn && isTeamExists) return@launch
            val userTeamInfo = UserTeamInfo(teamManager.selectedPlayers, teamManager.teamName.value ?: "")
            Logger.i("storeUserTeamInfo: ")
            preferenceManager.setUserTeamInfo(userTeamInfo)
            createTeamPageNameEnum?.let {
                preferenceManager.setCreateTeamPageEnum(createTeamPageNameEnum)
            } ?: run {
                preferenceManager.removeCreateTeamPageEnum()
            }
        }
    }

    /**
     * This performs the same write as storeUserTeamInfo without the logged-in check, and it runs
     * in the caller's coroutine so that the caller resumes only after the write.
     */
    suspend fun storeUserTeamInfoSuspend(createTeamPageNameEnum: CreateTeamPageNameEnum?) {
        val userTeamInfo = UserTeamInfo(teamManager.selectedPlayers, teamManager.teamName.value ?: "")
        Logger.i("storeUserTeamInfo: ")
        preferenceManager.setUserTeamInfo(userTeamInfo)
        createTeamPageNameEnum?.let {
            preferenceManager.setCreateTeamPageEnum(createTeamPageNameEnum)
        } ?: run {
            preferenceManager.removeCreateTeamPageEnum()
        }
    }

    fun validateTeamName(teamName: String) {
        viewModelScope.launch {
            // Any outcome other than Success, including a null result, goes to the failure event
            // with the error message or "".
            val result = validateTeamName.invoke(TeamNameValidate("1", teamName)).firstOrNullNonLoading()
            if (result is Resource.Success) {
                _successValidateTeamName.value = Event(Unit)
            } else {
                _failedValidateTeamName.value = Event(result?.error?.message ?: "")
            }
        }
    }

    enum class NextButtonAction {
        PLAYER_SELECTION_IN_PROGRESS_STATE,
        FIFTEEN_PLAYER_SELECTED_STATE
    }

    /**
     * enabled is true exactly when the available budget is at least 0.
     */
    data class NextButtonState(
        val state: NextButtonAction,
        val enabled: Boolean
    )

    companion object {
        private const val TAG = "CreateTeamViewModel"
    }
}
