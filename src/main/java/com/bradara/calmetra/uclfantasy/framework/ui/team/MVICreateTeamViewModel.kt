/*
 * Drives the multi-step team creation flow: squad picking, starting eleven and bench order,
 * captain choice, team naming and the final save. The injected TeamManager holds the working
 * squad. The init block starts collectors that copy its LiveData (budget, counts, captain,
 * progress, setup flag) into CreateTeamState. handleEvent turns each CreateTeamEvent into
 * TeamManager calls, a cache write through storeUserTeamInfo and one-shot effects for navigation
 * and popups. The first LoadPlayerIntoPitchView only records the mode and loads the cached team.
 * RefreshSelectedTeam then fills in constraint and composition and sends LoadPlayerIntoPitchView
 * again, which configures TeamManager for the mode.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.interactor.CacheTeamInfoUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.ValidateTeamName
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.SaveTeamUseCase
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.qualifiedOrLateOnBoardedMessage
import com.bradara.calmetra.uclfantasy.framework.helper.isNetworkConnected
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model seldom keeps squad data itself. It reads TeamManager's LiveData, calls its
 * mutators and mirrors results into CreateTeamState, so the UI renders from the state while
 * TeamManager stays the source for player lists, positions and substitutions.
 */
@HiltViewModel
class MVICreateTeamViewModel @Inject constructor(
    @CreateTeamManager val teamManager: TeamManager,
    private val getROIPlayersUseCase: GetROIPlayersUseCase,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val getLocalPlayers: GetLocalPlayers,
    internal val validateTeamName: ValidateTeamName,
    private val saveTeamUseCase: SaveTeamUseCase,
    private val budgetTooltipMessageUtils: BudgetTooltipMessageUtils,
    private val cacheTeamInfoUseCase: CacheTeamInfoUseCase,
    private val gameState: GameState,
    @ApplicationContext val context: Context,
) : BaseViewModel<CreateTeamEvent, CreateTeamState, CreateTeamEffect>() {
    /**
     * Held so each RefreshSelectedTeam can cancel the previous ROI fetch before starting another,
     * so an older fetch cannot overwrite roiPlayers after a newer one has run.
     */
    private var fetchRoiPlayersJob: Job? = null
    /**
     * Guards against overlapping saves. It is set before the save coroutine starts and cleared
     * after the use case returns, so a second SaveTeam that arrives meanwhile does nothing.
     */
    private var isTeamSaving = false
    /**
     * Cancelled by each new RefreshSelectedTeam and in onCleared, so only the latest refresh
     * reloads the pitch view.
     */
    private var refreshSelectedTeamJob: Job? = null

    /**
     * Each call launches a collector in viewModelScope that lives until the scope is cancelled. A
     * LiveData turned into a flow with asFlow also delivers its current value if it has one, so
     * the state is seeded right away rather than on the next change.
     */
    init {
        updateUser()
        updateAutoCompleteButtonState()
        updateTeamSaveProgress()
        updateBudgetChanges()
        updateSelectedPlayerCount()
        handleTeamViewPositionClick()
        updateNextButtonState()
        updateCaptainChange()
        updateLateOnBoardingPlayerList()
        checkQualifiedOrLateOnBoardedValue()
    }

    /**
     * Listens to the selected player count and stores the review warning in
     * qualifiedOrLateOnBoardedValue, so the warning stays in step with additions and removals.
     */
    private fun checkQualifiedOrLateOnBoardedValue() {
        viewModelScope.launch {
            // Each change of the count recomputes the review warning from the current selection.
            teamManager.selectedPlayerCount.asFlow().collect {
                setState { copy(qualifiedOrLateOnBoardedValue = teamManager.qualifiedOrLateOnBoardedMessage(store)) }
            }
        }
    }

    /**
     * The count checks below only write logs. The save runs whatever the count is, and the outcome
     * comes solely from the SaveTeamUseCase result.
     */
    private fun createAndSaveTeam() {
        if (isTeamSaving.not()) {
            isTeamSaving = true
            viewModelScope.launch {
                // A null count is treated as 0, so it takes the "less than 15" branch and logs
                // "selected count is 0".
                val selectedPlayerCount = teamManager.selectedPlayerCount.value ?: 0
                when {
                    // Example: 15 players logs "Team Saved"; 14 logs the failure with "selected
                    // count is 14 and required count is 15"; 16 falls to the exceeded branch.
                    selectedPlayerCount == 15 -> {
                        Logger.i("Team Saved")
                    }

                    selectedPlayerCount < 15 -> {
                        Logger.e(
                            "Create flow",
                            "team saved failed - selected count is $selectedPlayerCount and required count is 15",
                        )
                    }

                    else -> {
                        Logger.e("Create flow", "team saved failed - exceeded team member count")
                    }
                }
                // The use case checks the squad again (15, the bench, a captain) and posts it.
                when (val result = saveTeamUseCase(teamManager.selectedPlayers, teamManager.teamName.value.orEmpty())) {
                    is SaveTeamUseCase.SaveTeamResult.Success -> setEffect { CreateTeamEffect.TeamSavedSuccess(result.message) }
                    is SaveTeamUseCase.SaveTeamResult.Failure -> setEffect {
                        // A failed save is shown as a warning popup with the use case's message
                        // and the warning icon; no navigation happens.
                        CreateTeamEffect.ShowMessagePopup(MessageData.warning(result.message, R.drawable.uclfantasy_ic_warning_euro))
                    }
                }
                // Cleared only after a result has been handled, which lets the next SaveTeam start
                // a new save.
                isTeamSaving = false
            }
        }
    }

    /**
     * Fetches the ROI players used by the 'Auto Fill' functionality, with their status updated
     * from the fixture info of the current matchday.
     *
     * @return the list of [Player], or an empty list if no config is available.
     */
    private suspend fun fetchRoiPlayersForAutoFill(): List<Player> {
        // Without config, the list is empty. AutoFillPlayers then does nothing at all, because it
        // skips when roiPlayers is null or empty.
        val config = store.config ?: return emptyList()
        // Looked up by the current matchday id. If constraints or the fixture entry are missing,
        // matchStatus is null and each player gets a null fixture id and "lineup not announced".
        val matchStatus = gameState.allFixtureInfo.value[store.constraints?.matchdayId]
        return withContext(Dispatchers.IO) {
            // Takes only the first emission of the use case flow, on the IO dispatcher; a null
            // list becomes empty before the status mapping.
            getROIPlayersUseCase(config = config).first().orEmpty().map { player ->
                // update the player status based on the lineup announcement status of the match
                player.setLateOnBoardOrLineupStatusForPlayer(
                    matchStatus?.fixtureFirstGDId,
                    null,
                    matchStatus?.isLineupAnnounced ?: false,
                    null,
                )
            }
        }
    }

    /**
     * Turns pitch slot taps from TeamManager into events handled by this same view model.
     */
    private fun handleTeamViewPositionClick() {
        viewModelScope.launch {
            // A tap on an empty slot opens the player list for that slot; a tap on a player opens
            // their sheet with the buttons of the screen's mode.
            teamManager.positionClicked.asFlow().collect { clicked ->
                val (position, player) = clicked.getContentIfNotHandled() ?: return@collect
                // setEvent routes back into handleEvent, so these taps follow the same paths as
                // taps sent by the UI.
                setEvent(
                    if (player == null) CreateTeamEvent.PlayerPlaceHolderClick(position)
                    else CreateTeamEvent.ShowPlayerPopup(player, position)
                )
            }
        }
    }

    /**
     * Loads locally cached team data.
     */
    private suspend fun loadCachedTeamData() {
        // Reads only the first value of the cached team info, on the Default dispatcher.
        val cachedTeamData = withContext(Dispatchers.Default) {
            preferenceManager.userTeamInfo.first()
        }
        // A missing cache gives an empty list and an empty name. isInitialized is still set to
        // true, so the next LoadPlayerIntoPitchView takes the set-up branch.
        val playerList = cachedTeamData?.team ?: emptyList()
        val teamName = cachedTeamData?.teamName ?: ""
        // TeamManager gets the cached name so later cache writes and the save use it rather than
        // an empty name.
        teamManager.setTeamName(teamName)
        setState {
            copy(
                isInitialized = true,
                cachedSelectedPlayerList = playerList,
                teamName = teamName,
            )
        }
    }

    /**
     * Rebuilds the selected players with fresh local data and fixture status, and stores the
     * matchday, constraints and composition that the pitch set-up needs.
     */
    private suspend fun refreshSelectedPlayersInfo() {
        // load player details from team manager, or from the cached list if team manager has none
        return withContext(Dispatchers.Default) {
            // Waits 650 ms before reading the selection. Because RefreshSelectedTeam cancels the
            // previous job, a burst of refreshes ends with only the last one getting past this
            // wait.
            delay(650L)
            // Falls back to matchday 1 when no constraints are loaded; the value goes into mdId,
            // which the player popup effect carries.
            val matchday = store.constraints?.matchdayId ?: 1
            val playerList = teamManager.selectedPlayers.ifEmpty {
                currentState.cachedSelectedPlayerList
            }
            // Fetches fresh copies of the same player ids from local storage on IO and waits for
            // the first emitted list.
            val updatedPlayerList = async(Dispatchers.IO) {
                getLocalPlayers(playerList.map { it.id }).first()
            }.await()
            // update player status from the fixture info of the current matchday
            val matchStatus = gameState.allFixtureInfo.value[store.constraints?.matchdayId]
            // Each selected player is matched to its fresh copy with ==. The fresh copy takes over
            // the required fields of the selected one, and players with no match are kept as they
            // were. Then every player gets its late-onboard or lineup status from the matchday
            // fixture.
            val refreshedPlayerList = playerList.map { player ->
                updatedPlayerList.find { it == player }?.copyReqVariablesFromOriginalPlayer(
                    player
                ) ?: player
            }.map { player ->
                player.setLateOnBoardOrLineupStatusForPlayer(
                    matchStatus?.fixtureFirstGDId,
                    null,
                    matchStatus?.isLineupAnnounced ?: false,
                    null,
                )
            }
            // LoadPlayerIntoPitchView only sets up TeamManager when constraint is non-null and
            // composition is non-empty, both of which come from this update.
            setState {
                copy(
                    mdId = matchday,
                    cachedSelectedPlayerList = refreshedPlayerList,
                    constraint = store.constraints,
                    composition = store.composition,
                )
            }
        }
    }

    /**
     * Only fills filters that are still null, so choices stored earlier through
     * SaveSelectedFilterId are kept; without config nothing changes.
     */
    private fun setDefaultFilterToggle() {
        store.config?.let { config ->
            setState {
                copy(
                    selectedFilterIdSquad = selectedFilterIdSquad ?: config.pickYourPlayersDefaultToggler,
                    selectedFilterIdPlaying11 = selectedFilterIdPlaying11
                        ?: config.pickYourStartingElevenDefaultToggler,
                    selectedFilterIdCaptain = selectedFilterIdCaptain ?: config.pickYourCaptainDefaultToggler,
                )
            }
        }
    }

    /***
     * Configures the team manager's mode and formation for the selected players [List<Player>]
     * and the list of composition [List<Composition>]
     */
    private fun setTeamManagerBasedOnMode(mode: Mode, list: List<Composition>) {
        // Falls back to the cached list when TeamManager has no players yet, for example right
        // after loading the cache.
        val selectedPlayerList = teamManager.selectedPlayers.ifEmpty {
            currentState.cachedSelectedPlayerList
        }
        when (mode) {
            // Transfer mode needs the composition with compId 9. If it is missing, the method
            // returns before TeamManager's mode changes. Otherwise the squad is replaced with the
            // bench-reset list and the views are reloaded.
            Mode.TRANSFER -> {
                val updatedList = selectedPlayerList.map {
                    // map returns the same player objects after setting both bench fields to 0, so
                    // the players in the source list are changed as well.
                    it.benchPosition = 0
                    it.originalBenchPosition = 0
                    it
                }
                val composition = list.firstOrNull { it.compId == 9 } ?: return
                teamManager
                    .setMode(Mode.TRANSFER)
                    .setFormation(composition)
                    .deleteAllPlayers()
                    .insertAllPlayers(updatedList)
                    .triggerReloadViews()
            }

            // If any player's bench position differs from its original, that arrangement is kept
            // as it is. If none differ, the list is rearranged by
            // PlayerBenchTransformer.to442PlayerList.
            Mode.SUBSTITUTION -> {
                val updatedList =
                    if (selectedPlayerList.any {
                            it.benchPosition != it.originalBenchPosition
                        }
                    ) selectedPlayerList else PlayerBenchTransformer.to442PlayerList(
                        selectedPlayerList.toMutableList(),
                    )
                // The formation id is found from the players before any rearranging; if the
                // composition list has no match, TeamManager is left unchanged.
                val compId = selectedPlayerList.findFormationId()
                val composition = list.firstOrNull { it.compId == compId } ?: return
                // Here the players are deleted before the mode and formation change, then
                // reinserted and the views reloaded.
                teamManager
                    .deleteAllPlayers()
                    .setMode(Mode.SUBSTITUTION)
                    .setFormation(composition)
                    .insertAllPlayers(updatedList)
                    .triggerReloadViews()
            }

            // Captain selection keeps the current players and only switches mode and formation. A
            // composition with no match is passed on as null.
            Mode.CAPTAIN_SELECTION -> {
                val compId = selectedPlayerList.findFormationId()
                val composition = list.find { it.compId == compId }
                teamManager
                    .setMode(Mode.CAPTAIN_SELECTION)
                    .setFormation(composition)
                    .triggerReloadViews()
            }

            // Read-only mode looks the formation up in the store's composition rather than the
            // list passed in, and triggers no view reload.
            Mode.READ_ONLY -> {
                val compId = selectedPlayerList.findFormationId()
                val composition = store.composition?.find { it.compId == compId }
                teamManager
                    .setMode(Mode.READ_ONLY)
                    .setFormation(composition)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Writes the current players and team name to the cache, tagged with the page they were
     * changed on. The snapshot is taken when the coroutine runs, and a null name is stored as "".
     */
    internal fun storeUserTeamInfo(
        createTeamPageNameEnum: CreateTeamPageNameEnum,
    ) {
        viewModelScope.launch {
            val selectedPlayers = teamManager.selectedPlayers
            val teamName = teamManager.teamName.value ?: ""
            cacheTeamInfoUseCase(
                players = selectedPlayers,
                teamName = teamName,
                createTeamPageNameEnum = createTeamPageNameEnum,
            )
        }
    }

    /**
     * The package-level function is called by its full name because a plain call here would
     * resolve to this private member of the same name.
     */
    private fun updateAutoCompleteButtonState() {
        viewModelScope.launch {
            com.bradara.calmetra.uclfantasy.framework.ui.team.updateAutoCompleteButtonState(this@MVICreateTeamViewModel)
        }
    }

    /**
     * Mirrors every budget change into remainingBudget as a Float; the budget tooltip later reads
     * this state value.
     */
    private fun updateBudgetChanges() {
        viewModelScope.launch {
            teamManager.budget.asFlow().collect {
                setState {
                    copy(remainingBudget = it.toFloat())
                }
            }
        }
    }

    /**
     * The captain step's Next button is enabled exactly when TeamManager reports a non-null
     * captain.
     */
    private fun updateCaptainChange() {
        viewModelScope.launch {
            teamManager.captainChanged.asFlow().collect {
                setState {
                    copy(isCaptainNextButtonEnabled = it != null)
                }
            }
        }
    }

    /**
     * Recomputes, on each count change, the players that are PO_QUALIFIED or late onboarded.
     * ConfirmCaptainButtonClick uses the same test to pick the late-onboarding page.
     */
    private fun updateLateOnBoardingPlayerList() {
        viewModelScope.launch {
            teamManager.selectedPlayerCount.asFlow().collect {
                val players = teamManager.selectedPlayers.filter {
                    it.playerStatus == PlayerStatusEnum.PO_QUALIFIED || it.isLateOnBoarded
                }
                setState { copy(lateOnBoardedPlayers = players) }
            }
        }
    }

    /**
     * combine emits only after both LiveData flows have given a value, then again on each change
     * of either. Example: setup done and 14 players gives a disabled in-progress button, and 15
     * gives an enabled one. For 16, the mapping gives null and the previous button state stays.
     */
    private fun updateNextButtonState() {
        viewModelScope.launch {
            combine(
                teamManager.initialSetupDone.asFlow(),
                teamManager.selectedPlayerCount.asFlow(),
            ) { initialSetupDone, selectedPlayerCount ->
                when {
                    !initialSetupDone -> NextButtonState(
                        state = NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE,
                        enabled = false,
                    )

                    selectedPlayerCount == 15 -> NextButtonState(
                        state = NextButtonAction.FIFTEEN_PLAYER_SELECTED_STATE,
                        enabled = true,
                    )

                    selectedPlayerCount < 15 -> NextButtonState(
                        state = NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE,
                        enabled = false,
                    )

                    else -> {
                        null
                    }
                }
            }.collect { nextButtonState ->
                if (nextButtonState != null) setState { copy(nextButtonState = nextButtonState) }
            }
        }
    }

    /**
     * Updates the selected player count in the state whenever it changes in the team manager.
     */
    private fun updateSelectedPlayerCount() {
        viewModelScope.launch {
            teamManager.selectedPlayerCount.asFlow().collect {
                setState {
                    copy(selectedPlayerCount = it)
                }
            }
        }
    }

    /**
     * Forwards TeamManager's save progress into the state's progress field.
     */
    private fun updateTeamSaveProgress() {
        viewModelScope.launch {
            // The create flow's progress bar follows the team manager's save progress.
            teamManager.progress.asFlow().collect {
                setState {
                    copy(progress = it)
                }
            }
        }
    }

    /**
     * The outer coroutine only calls launchIn and then ends; collecting the user flow goes on in
     * viewModelScope, with each user written into the state.
     */
    private fun updateUser() {
        viewModelScope.launch {
            preferenceManager.user.onEach {
                setState {
                    copy(user = it)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * This private function shares its name with the injected ValidateTeamName property. It hands
     * the whole view model and the name to the package-level runTeamNameValidation.
     */
    private fun validateTeamName(teamName: String) {
        viewModelScope.launch {
            runTeamNameValidation(this@MVICreateTeamViewModel, teamName)
        }
    }

    /**
     * Only two button states exist. Counts above 15 produce no state in updateNextButtonState.
     */
    enum class NextButtonAction {
        PLAYER_SELECTION_IN_PROGRESS_STATE,
        FIFTEEN_PLAYER_SELECTED_STATE,
    }

    /**
     * Value stored in CreateTeamState; enabled is true only together with
     * FIFTEEN_PLAYER_SELECTED_STATE.
     */
    data class NextButtonState(
        val state: NextButtonAction,
        val enabled: Boolean,
    )

    /**
     * Cancels the selected team refresh job when the ViewModel is destroyed.
     */
    override fun onCleared() {
        /**
         * The refresh job is cancelled after the base class cleanup, and the field is nulled so
         * the finished job is not referenced.
         */
        super.onCleared()
        refreshSelectedTeamJob?.cancel()
        refreshSelectedTeamJob = null
    }

    /**
     * Every state starts as a default CreateTeamState; ClearTeamManagerData also resets to this.
     */
    override fun createInitialState(): CreateTeamState = CreateTeamState()

    /**
     * Every event is logged before dispatch. Most branches either change TeamManager and then
     * cache the team, or emit one effect.
     */
    override fun handleEvent(event: CreateTeamEvent) {
        Logger.i("Create flow events:", event.toString())
        when (event) {
            /**
             * Load the players from cache to the cached selected players list
             */
            CreateTeamEvent.LoadCachedTeamData -> {
                // Loading runs in a coroutine because the cached info is read from a flow.
                viewModelScope.launch {
                    loadCachedTeamData()
                }
            }
            /**
             * Refreshes the selected team with latest data, then reloads the pitch view
             */
            CreateTeamEvent.RefreshSelectedTeam -> {
                // Cancelling here restarts the 650 ms wait, so only the most recent refresh
                // updates the state and resends LoadPlayerIntoPitchView.
                refreshSelectedTeamJob?.cancel()
                refreshSelectedTeamJob = viewModelScope.launch {
                    refreshSelectedPlayersInfo()
                    // Resends the mode kept in state. By now the cache has been loaded, so
                    // isInitialized is true and this pass configures TeamManager.
                    setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(currentState.currentScreenMode))
                }
                // Fetch ROI players for auto fill
                fetchRoiPlayersJob?.cancel()
                // Runs alongside the refresh; auto fill stays a no-op until this fetch has stored
                // a non-empty list.
                fetchRoiPlayersJob = viewModelScope.launch {
                    val roiPlayers = fetchRoiPlayersForAutoFill()
                    setState { copy(roiPlayers = roiPlayers) }
                }
            }
            /**
             * Sets up the team manager for the requested mode, loading cached data first if not initialized
             */
            is CreateTeamEvent.LoadPlayerIntoPitchView -> {
                // On the first pass only the mode is set and the cache load is requested;
                // TeamManager's formation and players are set up on a later pass.
                if (!currentState.isInitialized) {
                    teamManager.setMode(event.mode)
                    setState { copy(currentScreenMode = event.mode) }
                    setEvent(CreateTeamEvent.LoadCachedTeamData)
                } else {
                    val constraint = currentState.constraint
                    val composition = currentState.composition
                    // Without a constraint or with an empty composition, nothing is set up. The
                    // auto-complete button is still enabled below in every case.
                    if (constraint != null && !composition.isNullOrEmpty()) {
                        teamManager.initiateSetup(
                            constraint = constraint,
                            composition = composition,
                        )
                        // initiateSetup runs before the mode-specific set-up, so the mode,
                        // formation and players are applied on top of the fresh constraints.
                        setTeamManagerBasedOnMode(event.mode, composition)
                        setState { copy(currentScreenMode = event.mode) }
                    }
                }
                setState {
                    copy(isAutoCompleteButtonEnabled = true)
                }
            }
            /**
             * Shows the player popup with the actions available in the current mode
             */
            is CreateTeamEvent.ShowPlayerPopup -> {
                // The popup buttons depend on the screen mode stored in state and on TeamManager's
                // checks for this player.
                val player = event.player
                val mode = currentState.currentScreenMode
                val buttonVisibility = when (mode) {
                    Mode.TRANSFER -> {
                        ButtonVisibility(
                            isMakeCaptainButtonVisible = teamManager.isAvailableForCaptain(player),
                            isSubstituteInButtonVisible = teamManager.isAvailableForSubsIn(player),
                            isSubstituteOutButtonVisible = teamManager.isAvailableForSubsOut(player),
                            isCancelSubsButtonVisible = teamManager.isAvailableForCancelSubs(player),
                            isAddButtonVisible = teamManager.isAvailableToBeAdded(player),
                            isRemoveButtonVisible = teamManager.isAvailableToBeRemoved(player),
                        )
                    }

                    // Substitution mode shows the same buttons as transfer mode and adds the
                    // switch-order button.
                    Mode.SUBSTITUTION -> {
                        ButtonVisibility(
                            isMakeCaptainButtonVisible = teamManager.isAvailableForCaptain(player),
                            isSubstituteInButtonVisible = teamManager.isAvailableForSubsIn(player),
                            isSubstituteOutButtonVisible = teamManager.isAvailableForSubsOut(player),
                            isCancelSubsButtonVisible = teamManager.isAvailableForCancelSubs(player),
                            isAddButtonVisible = teamManager.isAvailableToBeAdded(player),
                            isRemoveButtonVisible = teamManager.isAvailableToBeRemoved(player),
                            isSwitchButtonVisible = teamManager.isAvailableForSwitchOrder(player),
                        )
                    }

                    else -> {
                        // Other modes, such as captain selection and read-only, get a
                        // ButtonVisibility built from its defaults.
                        ButtonVisibility()
                    }
                }
                // The popup effect carries mdId from the last refresh, or its initial value if no
                // refresh has run yet.
                setEffect { CreateTeamEffect.ShowPlayerPopup(currentState.mdId, event.player, event.playerPosition, buttonVisibility) }
            }
            /**
             * Reset team in the team manager before selecting the new set of players
             */
            CreateTeamEvent.ResetTeam -> {
                // The emptied team is cached as the squad page. The cached list is then cleared so
                // the selectedPlayers.ifEmpty fallbacks cannot bring the old players back.
                teamManager.resetCreateTeam()
                // Storing the cleared user team info as well
                storeUserTeamInfo(CreateTeamPageNameEnum.SQUAD)
                // after reset the cached player list is cleared
                setState { copy(cachedSelectedPlayerList = emptyList()) }
            }
            /**
             * clear team manager data and states
             */
            CreateTeamEvent.ClearTeamManagerData -> {
                // Replaces the whole state with a fresh one, dropping the user, ROI players,
                // filters and the isInitialized flag along with TeamManager's data.
                teamManager.clear()
                setState { CreateTeamState() }
            }
            /**
             * Auto fill players
             */
            CreateTeamEvent.AutoFillPlayers -> {
                // Nothing happens, and no message is shown, while the ROI list is null or empty.
                if (!currentState.roiPlayers.isNullOrEmpty()) {
                    when (val result = teamManager.autoCompleteV2(
                        currentState.roiPlayers ?: emptyList(),
                    )) {
                        is AutoCompleteResult.Success -> {
                            // A successful fill is cached as the squad page, the same as a manual
                            // add.
                            Logger.i("Auto-fill Succeed")
                            // Local Storage also required
                            storeUserTeamInfo(
                                CreateTeamPageNameEnum.SQUAD,
                            )
                        }

                        is AutoCompleteResult.Failure -> {
                            // A failed fill shows the message from the result in a warning popup;
                            // the squad is not cached.
                            setEffect {
                                CreateTeamEffect.ShowMessagePopup(
                                    MessageData.warning(
                                        result.message,
                                        R.drawable.uclfantasy_ic_warning_euro,
                                    )
                                )
                            }
                        }
                    }
                }
            }
            /**
             * for adding a player into the team after player selection
             */
            is CreateTeamEvent.AddPlayer -> {
                // Each added player is cached right away as the squad page, so the cache follows
                // every change.
                teamManager.transferInPlayer(player = event.player)
                storeUserTeamInfo(
                    CreateTeamPageNameEnum.SQUAD,
                )
            }
            /**
             * removes a player from the team
             */
            is CreateTeamEvent.RemovePlayer -> {
                // A removal is cached the same way, with the squad page.
                teamManager.removePlayer(event.player)
                storeUserTeamInfo(
                    CreateTeamPageNameEnum.SQUAD,
                )
            }
            /**
             * make any player captain
             */
            is CreateTeamEvent.MakeCaptain -> {
                // The new captain is cached under the playing eleven page, and a tracking effect
                // is emitted for the captain choice.
                teamManager.changeCaptain(event.player)
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
                setEffect { CreateTeamEffect.TrackCaptainSelection }
            }

            /**
             * shows the substitutes tooltip popup, with an option to open the rules page
             */
            is CreateTeamEvent.Playing11ToolTipClick -> {
                // The first button's action is empty. The second opens the rules page only when
                // config has an editorial rules article id; otherwise it does nothing.
                setEffect {
                    CreateTeamEffect.ShowBottomSheetPopup(
                        store.getTranslation("ct_subs_tooltip_popup_title"),
                        store.getTranslation("ct_subs_tooltip_popup_desc"),
                        PopupButton(
                            text = store.getTranslation("ct_subs_tooltip_popup_button_1"),
                            action = {},
                        ),
                        PopupButton(
                            text = store.getTranslation("ct_subs_tooltip_popup_button_2"),
                            action = {
                                store.config?.editorialRulesArticleId?.let {
                                    setEffect { CreateTeamEffect.ShowRulesPage(it) }
                                }
                            },
                        ),
                    )
                }
            }

            is CreateTeamEvent.ShowPitchYouPlayerTooltip -> {
                viewModelScope.launch {
                }
            }
            /**
             * click on budget tool tip icon for the remaining budget
             */
            CreateTeamEvent.ShowRemainingBudgetTooltip -> {
                // The tooltip text is built from the remaining budget and player count in state
                // and TeamManager's maximum budget.
                setEffect {
                    CreateTeamEffect.RemainingBudgetTooltip(
                        budgetTooltipMessageUtils.getTooltipContent(
                            currentState.remainingBudget,
                            currentState.selectedPlayerCount,
                            teamManager.constraints.maxBudget.toFloat(),
                        )
                    )
                }
            }

            /**
             * clears any pending substitution, then navigates back to squad selection
             */
            CreateTeamEvent.CheckIfCanNavigateBackToSquadSelection -> {
                // A pending substitution is cleared with an empty callback; the navigation effect
                // is sent whether or not one existed.
                if (teamManager.hasSubstitutions()) {
                    teamManager.clearSubstitution { }
                }
                setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_BACK_TO_SQUAD_SELECTION) }
            }

            /**
             * Places the player into out position from bench position
             */
            is CreateTeamEvent.SubstitutePlayer -> {
                // Substitution takes two taps. The first starts it for the tapped player. The
                // second, while a substitution is pending, swaps the pending player with the
                // tapped one.
                val playerIn = event.player
                val playerInPosition = event.playerPosition

                // A non-null initiatedSubstitution value marks the second tap.
                val isSubstitutionPreviouslyInitiated = teamManager.initiatedSubstitution.value != null

                when (isSubstitutionPreviouslyInitiated) {
                    true -> {
                        // On the second tap, both positions come from TeamManager's maps; the
                        // position sent with this event is not used.
                        val playerOutPosition = teamManager.toBeSubstitutedPlayerPosition
                        val playerOut = teamManager.selectedPlayersByPosition?.get(playerOutPosition)
                        val currentPlayerPosition = teamManager.selectedPositionsByPlayer?.get(playerIn)

                        val bothPositionsExists =
                            playerOutPosition != null && currentPlayerPosition != null && playerOut != null

                        // If the pending position, the pending player or the tapped player's
                        // position is missing, no swap is made.
                        if (bothPositionsExists) {
                            teamManager.substitute(
                                playerOut,
                                playerOutPosition!!,
                                playerIn,
                                currentPlayerPosition!!,
                            )
                        }
                    }

                    else -> {
                        // On the first tap, a null position means no substitution is started.
                        playerInPosition?.let {
                            teamManager.initiateSubstitution(playerIn, it, Mode.SUBSTITUTION)
                        }
                    }
                }

                // The team is cached as the playing eleven page after either step, even if nothing
                // changed.
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
            }

            /**
             * Cancels the already done substitution
             */
            is CreateTeamEvent.CancelPlayerSubstitution -> {
                // Cancelling is cached under the playing eleven page as well.
                teamManager.cancelSubstitution()
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
            }

            /**
             * Changes the bench order
             */
            is CreateTeamEvent.SwitchPlayerOrder -> {
                // Uses the same lookups and substitute call as the second substitution tap, but
                // does not check that a substitution was started first.
                val playerOutPosition = teamManager.toBeSubstitutedPlayerPosition
                val playerOut = teamManager.selectedPlayersByPosition?.get(playerOutPosition)
                val playerIn = event.player
                val currentPlayerPosition = teamManager.selectedPositionsByPlayer?.get(playerIn)

                val bothPositionsExists =
                    playerOutPosition != null && currentPlayerPosition != null && playerOut != null

                // If any of the three lookups is missing, the bench order stays as it was; the
                // team is still cached.
                if (bothPositionsExists) {
                    teamManager.substitute(
                        playerOut,
                        playerOutPosition!!,
                        playerIn,
                        currentPlayerPosition!!,
                    )
                }
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
            }

            /**
             * shows the captain tooltip popup, with an option to open the rules page
             */
            CreateTeamEvent.CaptainToolTipClick -> {
                // Built like the substitutes tooltip: the first button's action is empty, and the
                // second opens the rules page only if config has an article id.
                val popupTitle = store.getTranslation("ct_captain_popup_title")
                val popupDescription = store.getTranslation("ct_captain_popup_desc")
                val button1Content = PopupButton(
                    text = store.getTranslation("ct_captain_popup_button_1"),
                    action = {},
                )
                val button2Content = PopupButton(
                    text = store.getTranslation("ct_captain_popup_button_2"),
                    action = {
                        store.config?.editorialRulesArticleId?.let {
                            setEffect { CreateTeamEffect.ShowRulesPage(it) }
                        }
                    },
                )
                setEffect {
                    CreateTeamEffect.ShowBottomSheetPopup(popupTitle, popupDescription, button1Content, button2Content)
                }
            }

            /**
             * validates the team name when the network is available and stores it
             */
            is CreateTeamEvent.ValidateTeamName -> {
                // Validation runs in a coroutine. The name is stored in TeamManager, in state and
                // in the cache whether or not it passes; only isSaveTeamNameEnabled reflects the
                // result.
                viewModelScope.launch {
                    // The name check only runs when the device is connected; offline, the save
                    // button stays disabled.
                    val isAvailable = context.isNetworkConnected() && teamManager.isTeamNameValid(event.teamName)
                    teamManager.setTeamName(event.teamName)
                    setState {
                        copy(
                            teamName = event.teamName,
                            isSaveTeamNameEnabled = isAvailable,
                        )
                    }
                    storeUserTeamInfo(
                        CreateTeamPageNameEnum.PLAYING_II,
                    )
                }
            }

            /**
             * navigates to playing 11 selection when the squad is complete, else to the player filter
             */
            CreateTeamEvent.SearchButtonClick -> {
                // Nothing happens until TeamManager's initial set-up is done.
                if (teamManager.initialSetupDone.value == true) {
                    when {
                        // Example: 15 players, team filled and 0.0 budget left opens the playing
                        // eleven page. The same squad at -0.5 budget opens the player filter with
                        // no position.
                        teamManager.selectedPlayers.size == 15 &&
                            (teamManager.isTeamFilled()) &&
                            (teamManager.availableBudget() >= 0.0)
                        -> {
                            setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_PLAYING_11) }
                        }

                        else -> {
                            setEffect { CreateTeamEffect.NavigateToPlayerFilter(null) }
                        }
                    }
                }
            }

            /**
             * team filled and clicked on continue to navigate to captain selection page
             */
            CreateTeamEvent.ConfirmPlaying11ButtonClick -> {
                // Any pending substitution is cancelled before moving on, so the captain page
                // starts from a settled line-up; an unfilled team stays on this page.
                if (teamManager.isTeamFilled()) {
                    teamManager.cancelSubstitution()
                    setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_CAPTAIN_SELECTION) }
                }
            }

            /**
             * captain confirmed: navigates to late on boarding if the team has a late on boarded
             * or PO qualified player, else to the name your team page
             */
            CreateTeamEvent.ConfirmCaptainButtonClick -> {
                // An unfilled team stays on this page. Otherwise any PO_QUALIFIED or
                // late-onboarded player sends the user to the late-onboarding page first.
                if (teamManager.isTeamFilled()) {
                    val teamHasPlayerWithLateOnboardOrQualifiedStatus = teamManager.selectedPlayers.any {
                        it.playerStatus == PlayerStatusEnum.PO_QUALIFIED || it.isLateOnBoarded
                    }
                    when (teamHasPlayerWithLateOnboardOrQualifiedStatus) {
                        true -> {
                            setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_LATE_ON_BOARDING) }
                        }

                        false -> {
                            setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_NAME_YOUR_TEAM) }
                        }
                    }
                }
            }

            /**
             * In the name your team page, after entering name for the team
             */
            is CreateTeamEvent.ConfirmTeamNameButtonClick -> validateTeamName(event.teamName)

            /**
             * click save: if a team already exists navigates to the overview, else saves the team
             */
            CreateTeamEvent.SaveTeam -> {
                // A user whose isTeamExists equals 1 goes to the overview without saving. Any
                // other value, including no user, starts createAndSaveTeam.
                val user = currentState.user
                when {
                    user?.isTeamExists == 1 -> setEffect {
                        CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_OVERVIEW)
                    }
                    else -> createAndSaveTeam()
                }
            }

            /**
             * user clicks on go back to pick team
             */
            CreateTeamEvent.GoBackToPickTeamButtonClick -> setEffect {
                // Sends the user back to squad selection without changing the team.
                CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_BACK_TO_SQUAD_SELECTION)
            }

            /**
             * clicked on save anyway
             */
            CreateTeamEvent.SaveAnywayButtonClick -> setEffect {
                // Continues to the naming page without changing the team.
                CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_NAME_YOUR_TEAM)
            }

            /**
             * Saves the selected filter menu id for the given screen
             */
            is CreateTeamEvent.SaveSelectedFilterId -> {
                // Each page keeps its own filter id; the save page stores none.
                when (event.screen) {
                    CreateTeamPageNameEnum.SQUAD -> setState { copy(selectedFilterIdSquad = event.menuId) }
                    CreateTeamPageNameEnum.PLAYING_II -> setState { copy(selectedFilterIdPlaying11 = event.menuId) }
                    CreateTeamPageNameEnum.CAPTAIN -> setState { copy(selectedFilterIdCaptain = event.menuId) }
                    CreateTeamPageNameEnum.SAVE_TEAM -> Unit
                }
            }
            /**
             * On click of place holder player, from pitch view,
             */
            is CreateTeamEvent.PlayerPlaceHolderClick -> {
                // The tapped position is saved in state before the player filter opens, and the
                // filter also gets the position.
                setState { copy(currentFocusedPlayerPosition = event.playerPosition) }
                setEffect { CreateTeamEffect.NavigateToPlayerFilter(event.playerPosition) }
            }

            /**
             * Applies the default filter toggles from config where no filter is selected yet
             */
            CreateTeamEvent.InitDefaultFilter -> setDefaultFilterToggle()
        }
    }
}
