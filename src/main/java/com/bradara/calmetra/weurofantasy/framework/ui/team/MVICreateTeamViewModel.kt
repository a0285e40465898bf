/*
 * Runs the create-team screen: each CreateTeamEvent from the view becomes an update to
 * CreateTeamState, a one-shot CreateTeamEffect, or a call on the injected TeamManager, which holds
 * the squad itself. Loading takes two passes. The first LoadPlayerIntoPitchView only records the
 * mode and sends LoadCachedTeamData, which reads the saved team and marks the state initialized.
 * RefreshSelectedTeam then refreshes those players from local data, copies constraints and
 * compositions from the Store, and sends LoadPlayerIntoPitchView again, which this time builds the
 * formation for the mode. Squad, lineup, captain and name edits all go through TeamManager and are
 * then written back to the cache through storeUserTeamInfo.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.weurofantasy.setLateOnBoardOrLineupStatusForPlayer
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
import com.bradara.calmetra.uclfantasy.framework.helper.isNetworkConnected
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * This ViewModel acts as a Controller for all operations in the create Team page
 */

@HiltViewModel
class MVICreateTeamViewModel @Inject constructor(
    @CreateTeamManager val teamManager: TeamManager,
    private val getROIPlayersUseCase: GetROIPlayersUseCase,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val getLocalPlayers: GetLocalPlayers,
    private val validateTeamName: ValidateTeamName,
    private val saveTeamUseCase: SaveTeamUseCase,
    private val budgetTooltipMessageUtils: BudgetTooltipMessageUtils,
    private val cacheTeamInfoUseCase: CacheTeamInfoUseCase,
    private val gameState: GameState,
    @ApplicationContext
    val context: Context,
) : BaseViewModel<CreateTeamEvent, CreateTeamState, CreateTeamEffect>() {

    /**
     * Holds the running ROI fetch, so each RefreshSelectedTeam cancels the previous fetch before
     * starting a new one; state.roiPlayers therefore comes from the latest fetch that got to
     * finish.
     */
    private var fetchRoiPlayersJob: Job? = null
    /**
     * Holds the running refresh so a newer RefreshSelectedTeam cancels an older one before it can
     * send a stale LoadPlayerIntoPitchView; onCleared also cancels it.
     */
    private var refreshSelectedTeamJob: Job? = null
    /**
     * Guard read and set by createAndSaveTeam: once it is true, later SaveTeam events routed there
     * start nothing.
     */
    private var isTeamSaving = false

    /**
     * Each helper launches its own coroutine in viewModelScope, so none of them waits for the one
     * before, and all are cancelled with the scope when the ViewModel is cleared.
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
     * Observes the selected player count of the team manager.
     * */
    private fun checkQualifiedOrLateOnBoardedValue() {
        viewModelScope.launch {
            teamManager.selectedPlayerCount.asFlow().collect {
            }
        }
    }

    /**
     * Wrapper api to be called to check if saving of team in progress or not.
     * saving team is not done if it is already in progress.
     */
    private fun createAndSaveTeam() {
        // The flag is checked and set on the calling thread before the coroutine is launched, so a
        // second call that arrives while it is true is dropped.
        if (!isTeamSaving) {
            isTeamSaving = true
            viewModelScope.launch {
            }
        }
    }

    /**
     * Fetches the ROI players and updates their late on-boarding / lineup status
     * for the matchday of the current constraints.
     */
    private suspend fun fetchRoiPlayersForAutoFill(): List<Player> {
        // Without a config nothing is fetched and an empty list is returned; AutoFillPlayers
        // treats an empty roiPlayers list as nothing to fill and returns early.
        val config = store.config ?: return emptyList()
        // Looks up fixture info for the matchday of the current constraints; a null matchdayId or
        // a missing entry leaves it null, so the first gameday id passed on below is null and
        // lineup-announced becomes false.
        val constraintMdFixtureInfo = gameState.allFixtureInfo.value[store.constraints?.matchdayId]

        // The use case is read on the IO dispatcher, and firstOrNull takes only its first
        // emission; a flow that ends without emitting gives an empty list.
        return withContext(Dispatchers.IO) {
            val players = getROIPlayersUseCase(config).firstOrNull() ?: emptyList()
            // Each player is passed through setLateOnBoardOrLineupStatusForPlayer with the
            // matchday's first gameday id and lineup flag, and null for the second and fourth
            // arguments.
            players.map {
                it.setLateOnBoardOrLineupStatusForPlayer(
                    constraintMdFixtureInfo?.fixtureFirstGDId,
                    null,
                    constraintMdFixtureInfo?.isLineupAnnounced ?: false,
                    null
                )
            }
        }
    }

    /**
     * Suspend api to fetch the cached team info from pref manager
     * Populates players from the manager to the state
     */
    private suspend fun loadCachedTeamData() {
        // firstOrNull reads one snapshot of the stored team info rather than watching it, so later
        // changes to the preference are not picked up here.
        val cachedUserInfo = withContext(Dispatchers.Default) {
            preferenceManager.userTeamInfo.firstOrNull()
        }
        // With no cached info the player list is empty and the name is "", yet isInitialized is
        // still set to true, so the next LoadPlayerIntoPitchView takes the setup branch.
        val starterPlayersPositionMap = cachedUserInfo?.team ?: emptyList()
        val teamName = cachedUserInfo?.teamName ?: ""

        // The name goes to the team manager first, so it holds the same name the state shows.
        teamManager.setTeamName(teamName)
        setState {
            copy(
                isInitialized = true,
                cachedSelectedPlayerList = starterPlayersPositionMap,
                teamName = teamName
            )
        }
    }

    /**
     * setTeamManagerBasedOnMode method will initialize the team manger object with the correct data
     * team manager's mode and default formation is set based on the loaded screen.
     * [mode] --> screen mode
     * [compositions] --> default formation is set on the team manager based on this composition object
     */
    private fun setTeamManagerBasedOnMode(mode: Mode, compositions: List<Composition>) {
        // The manager's current selection wins; the cached list from state is used only when the
        // manager has no players yet, for example right after the cached team was loaded.
        val createTeamPlayers = teamManager.selectedPlayers
            .ifEmpty { currentState.cachedSelectedPlayerList }

        when (mode) {
            Mode.SUBSTITUTION -> {
                // Keeps the current bench order if any player's bench position differs from its
                // original one. If every player has benchPosition equal to originalBenchPosition,
                // the list is reordered by PlayerBenchTransformer.to442PlayerList.
                val benchOrderSwitchedPlayersList = if (createTeamPlayers.any { it.benchPosition != it.originalBenchPosition }) {
                    // a bench position differs from the original one, so the current bench order is kept
                    createTeamPlayers
                } else {
                    // otherwise the players get the default bench order from "to442PlayerList"
                    PlayerBenchTransformer.to442PlayerList(createTeamPlayers)
                }

                // The formation id is derived from the players themselves; if no composition has
                // that id, the method returns before touching the manager, which keeps its
                // previous contents.
                val formationId = findFormationId(createTeamPlayers)
                val substitutionLineup = compositions.find { it.compId == formationId } ?: return
                // The old players are deleted before mode and formation are set, and the reordered
                // list is inserted only after the formation exists; triggerReloadViews runs last.
                teamManager
                    .deleteAllPlayers()
                    .setMode(Mode.SUBSTITUTION)
                    .setFormation(substitutionLineup)
                    .insertAllPlayers(benchOrderSwitchedPlayersList)
                    .triggerReloadViews()
            }

            Mode.TRANSFER -> {
                // also changes the same Player instances in place, so the zeroed bench positions
                // show up in every list that holds these objects, including the manager's
                // selection or the cached state list they came from.
                val resetBenchOrderList = createTeamPlayers.map {
                    it.also {
                        it.benchPosition = 0
                        it.ogBenchPosition = 0
                    }
                }
                // Uses the composition whose compId is 9; if the list has none, the method returns
                // and the manager keeps its earlier mode, formation and players.
                val restIMPlayLineUp = compositions.find { it.compId == 9 } ?: return
                // Here mode and formation are set before the players are deleted and re-inserted,
                // which is the reverse of the substitution branch.
                teamManager
                    .setMode(Mode.TRANSFER)
                    .setFormation(restIMPlayLineUp)
                    .deleteAllPlayers()
                    .insertAllPlayers(resetBenchOrderList)
                    .triggerReloadViews()
            }

            // The current players stay in place; only mode and formation change. The formation is
            // null when no composition matches the derived id.
            Mode.CAPTAIN_SELECTION -> {
                val formationId = findFormationId(createTeamPlayers)
                val formation = compositions.find { it.compId == formationId }
                teamManager
                    .setMode(Mode.CAPTAIN_SELECTION)
                    .setFormation(formation)
                    .triggerReloadViews()
            }

            // Unlike the other modes, this one takes the formation from store.composition rather
            // than the compositions argument, and it does not call triggerReloadViews.
            Mode.READ_ONLY -> {
                val formationId = findFormationId(createTeamPlayers)
                val formation = store.composition?.find { it.compId == formationId }
                teamManager
                    .setMode(Mode.READ_ONLY)
                    .setFormation(formation)
            }

            else -> {
            }
        }
    }

    /**
     * Writes the manager's players and team name, as they are when the coroutine runs, to the
     * cache together with the page they were edited on.
     */
    private fun storeUserTeamInfo(createTeamPageNameEnum: CreateTeamPageNameEnum) {
        viewModelScope.launch {
            val players = teamManager.selectedPlayers
            // A null team name is cached as "".
            val teamName = teamManager.teamName.value?.let { it } ?: ""
            cacheTeamInfoUseCase.invoke(players, teamName, createTeamPageNameEnum)
        }
    }

    private fun updateAutoCompleteButtonState() {
        viewModelScope.launch {
        }
    }

    private fun updateBudgetChanges() {
        viewModelScope.launch {
            teamManager.budget.asFlow().collect {
            }
        }
    }

    private fun updateCaptainChange() {
        viewModelScope.launch {
            teamManager.captainChanged.asFlow().collect {
            }
        }
    }

    private fun updateLateOnBoardingPlayerList() {
        viewModelScope.launch {
            teamManager.selectedPlayerCount.asFlow().collect {
            }
        }
    }

    private fun updateNextButtonState() {
        viewModelScope.launch {
            combine(
                teamManager.initialSetupDone.asFlow(),
                teamManager.selectedPlayerCount.asFlow()
            ) { setupDone, selectedPlayerCount -> Pair(setupDone, selectedPlayerCount) }
                .collect()
        }
    }

    /**
     * Mirrors the manager's player count into state; ShowRemainingBudgetTooltip reads this value
     * when it builds its content.
     */
    private fun updateSelectedPlayerCount() {
        viewModelScope.launch {
            teamManager.selectedPlayerCount.asFlow().collect {
                setState { copy(selectedPlayerCount = it) }
            }
        }
    }

    private fun updateTeamSaveProgress() {
        viewModelScope.launch {
            teamManager.progress.asFlow().collect {
            }
        }
    }

    /**
     * Keeps state.user in step with the stored user; SaveTeam uses it to decide between saving and
     * going to the overview.
     */
    private fun updateUser() {
        viewModelScope.launch {
            preferenceManager.user
                .onEach {
                    setState { copy(user = it) }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun validateTeamName(currentTeamName: String) {
        viewModelScope.launch {
        }
    }

    /**
     * Observes the position clicks of the team view.
     */
    private fun handleTeamViewPositionClick() {
        viewModelScope.launch {
            teamManager.positionClicked.asFlow().collect {
            }
        }
    }

    /**
     * Api till be called once this viewModel is cleared
     */
    override fun onCleared() {
        // Cancels the refresh job and drops the reference, so no refresh can send another
        // LoadPlayerIntoPitchView after the ViewModel is cleared.
        super.onCleared()
        refreshSelectedTeamJob?.cancel()
        refreshSelectedTeamJob = null
    }

    /**
     * Initial state of the create team screen
     */
    override fun createInitialState(): CreateTeamState {
        return CreateTeamState()
    }

    /**
     * Event handler method of the create team screen.
     * This acts as the controller between the view and views model
     */
    override fun handleEvent(event: CreateTeamEvent) {
        // Every event is logged before it is handled.
        Logger.i("Create flow events:", event.toString())
        when (event) {
            is CreateTeamEvent.LoadPlayerIntoPitchView -> {
                // Second pass: only after cached data has been loaded and a refresh has put
                // constraint and composition into state does the manager get set up; with a null
                // constraint or no compositions, nothing is built.
                if (currentState.isInitialized) {
                    val constraint = currentState.constraint
                    val compositions = currentState.composition
                    if (constraint != null && !compositions.isNullOrEmpty()) {
                        // initiateSetup runs before the mode-specific step, which then sets
                        // formation and players on the manager it prepared.
                        teamManager.initiateSetup(constraint, compositions)
                        setTeamManagerBasedOnMode(event.mode, compositions)
                        setState { copy(currentScreenMode = event.mode) }
                    }
                } else {
                    // First pass: the mode is recorded on the manager and in state, and cached
                    // data is requested; the formation is built on a later pass.
                    teamManager.setMode(event.mode)
                    setState { copy(currentScreenMode = event.mode) }
                    setEvent(CreateTeamEvent.LoadCachedTeamData)
                }
                // Loading is cleared on every path, including when setup was skipped for a missing
                // constraint or composition.
                setState { copy(isLoading = false) }
            }

            is CreateTeamEvent.ShowPlayerPopup -> {
                val player = event.player
                val mode = currentState.currentScreenMode
                // The buttons depend on the screen mode. TRANSFER sets isAvailableToBeRemoved,
                // SUBSTITUTION sets isRemoveButtonVisible and the switch-order button instead, and
                // every other mode gets the default ButtonVisibility.
                val visibility = when (mode) {
                    Mode.TRANSFER -> {
                        ButtonVisibility(
                            isNameYourTeamButtonVisible = teamManager.isAvailableForCaptain(player),
                            isSubsInVisible = teamManager.isAvailableForSubsIn(player),
                            isSubsOutVisible = teamManager.isAvailableForSubsOut(player),
                            isCancelSubstitutionVisible = teamManager.isAvailableForCancelSubs(player),
                            isAvailableToBeAdded = teamManager.isAvailableToBeAdded(player),
                            isAvailableToBeRemoved = teamManager.isAvailableToBeRemoved(player),
                        )
                    }
                    Mode.SUBSTITUTION -> {
                        ButtonVisibility(
                            isNameYourTeamButtonVisible = teamManager.isAvailableForCaptain(player),
                            isSubsInVisible = teamManager.isAvailableForSubsIn(player),
                            isSubsOutVisible = teamManager.isAvailableForSubsOut(player),
                            isCancelSubstitutionVisible = teamManager.isAvailableForCancelSubs(player),
                            isRemoveButtonVisible = teamManager.isAvailableToBeRemoved(player),
                            isSwitchOrderButtonVisible = teamManager.isAvailableForSwitchOrder(player),
                            isAvailableToBeAdded = teamManager.isAvailableToBeAdded(player),
                        )
                    }
                    else -> {
                        ButtonVisibility()
                    }
                }

                // The popup gets its week from state.mdId, which refreshSelectedPlayersInfo sets.
                setEffect {
                    CreateTeamEffect.ShowPlayerPopup(
                        week = currentState.mdId,
                        player = event.player,
                        playerPosition = event.playerPosition,
                        buttonVisibility = visibility
                    )
                }
            }

            is CreateTeamEvent.LoadCachedTeamData -> {
                viewModelScope.launch {
                    loadCachedTeamData()
                }
            }

            is CreateTeamEvent.RefreshSelectedTeam -> {
                // The refresh and the ROI fetch run as two separate coroutines: the refresh
                // re-sends LoadPlayerIntoPitchView with the current mode when it ends, while the
                // fetch only fills roiPlayers, whenever it finishes.
                refreshSelectedTeamJob?.cancel()
                refreshSelectedTeamJob = viewModelScope.launch {
                    refreshSelectedPlayersInfo()
                    setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(currentState.currentScreenMode))
                }
                fetchRoiPlayersJob?.cancel()
                fetchRoiPlayersJob = viewModelScope.launch {
                    val players = fetchRoiPlayersForAutoFill()
                    setState { copy(roiPlayers = players) }
                }
            }

            is CreateTeamEvent.ResetTeam -> {
                // Besides resetting the manager and caching the now empty squad, the cached list
                // in state is emptied, so setTeamManagerBasedOnMode cannot fall back to the old
                // players.
                teamManager.resetCreateTeam()
                storeUserTeamInfo(CreateTeamPageNameEnum.SQUAD)
                setState { copy(cachedSelectedPlayerList = emptyList()) }
            }

            is CreateTeamEvent.AddPlayer -> {
                // Each squad change is followed by a cache write tagged SQUAD.
                teamManager.transferInPlayer(event.player)
                storeUserTeamInfo(CreateTeamPageNameEnum.SQUAD)
            }

            is CreateTeamEvent.RemovePlayer -> {
                teamManager.removePlayer(event.player)
                storeUserTeamInfo(CreateTeamPageNameEnum.SQUAD)
            }

            is CreateTeamEvent.MakeCaptain -> {
                // The captain change is cached under the PLAYING_II page, and a tracking effect is
                // emitted.
                teamManager.changeCaptain(event.player)
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
                setEffect { CreateTeamEffect.TrackCaptainSelection }
            }

            // Shows the substitutes info popup; its second button opens the rules page
            is CreateTeamEvent.Playing11ToolTipClick -> {
                // The first button has an empty action; the second emits ShowRulesPage only when
                // the config has a rules article id.
                setEffect {
                    CreateTeamEffect.ShowBottomSheetPopup(
                        store.getTranslation("ct_subs_tooltip_popup_title"),
                        store.getTranslation("ct_subs_tooltip_popup_desc"),
                        PopupButton(store.getTranslation("ct_subs_tooltip_popup_button_1")) {},
                        PopupButton(store.getTranslation("ct_subs_tooltip_popup_button_2")) {
                            store.config?.editorialRulesArticleId?.let {
                                setEffect { CreateTeamEffect.ShowRulesPage(it) }
                            }
                        }
                    )
                }
            }

            is CreateTeamEvent.AutoFillPlayers -> {
                // Until a ROI fetch has filled roiPlayers with at least one player, the event
                // returns without any message.
                val roiPlayers = currentState.roiPlayers
                if (roiPlayers.isNullOrEmpty()) {
                    return
                }

                // A Failure shows a warning popup with its message; any other result is logged and
                // the squad is cached.
                val result = teamManager.autoCompleteV2(roiPlayers)
                if (result is AutoCompleteResult.Failure) {
                    setEffect {
                        CreateTeamEffect.ShowMessagePopup(
                            MessageData.warning(result.message, R.drawable.weurofantasy_ic_warning_euro)
                        )
                    }
                } else {
                    Logger.i("Auto-fill Succeed")
                    storeUserTeamInfo(CreateTeamPageNameEnum.SQUAD)
                }

            }

            is CreateTeamEvent.ShowPitchYouPlayerTooltip -> {
                viewModelScope.launch {
                }
            }

            is CreateTeamEvent.ShowRemainingBudgetTooltip -> {
                // The tooltip content is built inside the effect builder from the remaining
                // budget, the selected count and the constraint's maxBudget as a Float.
                setEffect {
                    val tooltipContent = budgetTooltipMessageUtils.getTooltipContent(
                        budgetLeft = currentState.remainingBudget,
                        selectedPlayerCount = currentState.selectedPlayerCount,
                        maxBudget = teamManager.constraints.maxBudget.toFloat()
                    )
                    CreateTeamEffect.RemainingBudgetTooltip(tooltipContent)
                }
            }

            is CreateTeamEvent.CheckIfCanNavigateBackToSquadSelection -> {
                // Pending substitutions are cleared before the way back to squad selection; the
                // navigation effect is sent either way.
                if (teamManager.hasSubstitutions()) {
                    teamManager.clearSubstitution {
                    }
                }
                setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_BACK_TO_SQUAD_SELECTION) }
            }

            is CreateTeamEvent.SubstitutePlayer -> {
                // Substitution takes two taps. With no substitution pending, a tap with positions
                // starts one for the tapped player. With one pending, the next tap swaps the
                // pending target with the tapped player, but only if all three lookups succeed.
                // The lineup is cached in every case.
                val playerPositions = event.playerPosition
                val substitutionInitiatedPlayer = event.player
                if (teamManager.initiatedSubstitution.value != null) {
                    val toBeSubPlayerPosition = teamManager.toBeSubstitutedPlayerPosition
                    val toBeSubbedPlayer = teamManager.selectedPlayersByPosition?.get(toBeSubPlayerPosition)
                    val toBeSubPlayerFromPosition = teamManager.selectedPositionsByPlayer?.get(substitutionInitiatedPlayer)
                    if (toBeSubPlayerPosition != null && toBeSubPlayerFromPosition != null && toBeSubbedPlayer != null) {
                        teamManager.substitute(
                            toBeSubbedPlayer,
                            toBeSubPlayerPosition,
                            substitutionInitiatedPlayer,
                            toBeSubPlayerFromPosition
                        )
                    }
                } else if (playerPositions != null) {
                    teamManager.initiateSubstitution(
                        substitutionInitiatedPlayer,
                        playerPositions,
                        Mode.SUBSTITUTION
                    )
                }
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
            }

            is CreateTeamEvent.CancelPlayerSubstitution -> {
                teamManager.cancelSubstitution()
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
            }

            is CreateTeamEvent.SwitchPlayerOrder -> {
                // Works like the second tap of a substitution but does not check whether one was
                // started; it uses the stored target position directly and swaps only when all
                // three lookups succeed.
                val toBeSubPlayerPosition = teamManager.toBeSubstitutedPlayerPosition
                val toBeSubbedPlayer = teamManager.selectedPlayersByPosition?.get(toBeSubPlayerPosition)
                val substitutionInitiatedPlayer = event.player
                val substitutionInitiatedPlayerPosition = teamManager.selectedPositionsByPlayer?.get(substitutionInitiatedPlayer)
                if (toBeSubPlayerPosition != null && substitutionInitiatedPlayerPosition != null && toBeSubbedPlayer != null) {
                    teamManager.substitute(
                        toBeSubbedPlayer,
                        toBeSubPlayerPosition,
                        substitutionInitiatedPlayer,
                        substitutionInitiatedPlayerPosition
                    )
                }
                storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
            }

            is CreateTeamEvent.CaptainToolTipClick -> {

                // Same popup layout as the substitutes tooltip: the first button does nothing, and
                // the second opens the rules page when the config has an article id.
                val title = store.getTranslation("ct_captain_popup_title")
                val desc = store.getTranslation("ct_captain_popup_desc")
                val buttonOne =
                    PopupButton(buttonText = store.getTranslation("ct_captain_popup_button_1"))
                {}
                val buttonTwo =
                    PopupButton(store.getTranslation("ct_captain_popup_button_2")) {
                        store.config?.editorialRulesArticleId?.let {
                            setEffect { CreateTeamEffect.ShowRulesPage(it) }
                        }
                    }

                setEffect {
                    CreateTeamEffect.ShowBottomSheetPopup(title, desc, buttonOne, buttonTwo)
                }
            }

            is CreateTeamEvent.ValidateTeamName -> {
                // Valid only when online and the manager accepts the name; offline, &&
                // short-circuits, so isTeamNameValid is not called and the result is false. The
                // name is stored and cached whether it is valid or not.
                viewModelScope.launch {
                    val createNameUnique =
                        isNetworkConnected(context) && teamManager.isTeamNameValid(event.teamName)
                    teamManager.setTeamName(event.teamName)
                    setState { copy(teamName = event.teamName, isTeamNameValid = createNameUnique) }
                    storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
                }
            }

            is CreateTeamEvent.SearchButtonClick -> {
                // A null setup flag counts as not done, and then the click does nothing.
                val initialSetupDone = teamManager.initialSetupDone.value ?: false
                if (!initialSetupDone) return
                val players = teamManager.selectedPlayers
                // Goes on only with exactly 15 players, a filled team and a budget not below zero.
                // For example, 15 players with availableBudget -0.5 open the player filter with no
                // position.
                val createNameUnique = players.size == 15
                        && teamManager.isTeamFilled()
                        && (teamManager.availableBudget() >= 0)
                if (createNameUnique) {
                    setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_PLAYING_11) }
                } else {
                    setEffect { CreateTeamEffect.NavigateToPlayerFilter(null) }
                }
            }

            is CreateTeamEvent.ConfirmPlaying11ButtonClick -> {
                // Any substitution still pending is cancelled before the captain screen opens; an
                // unfilled team does nothing.
                if (teamManager.isTeamFilled()) {
                    teamManager.cancelSubstitution()
                    setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_CAPTAIN_SELECTION) }
                }
            }

            is CreateTeamEvent.ConfirmCaptainButtonClick -> {
                if (teamManager.isTeamFilled()) {
                    val players = teamManager.selectedPlayers
                    // If any player is PO_QUALIFIED or late on-boarded, the late on-boarding
                    // screen comes next; otherwise the flow goes straight to naming the team.
                    if (players.any {
                            it.playerStatus == PlayerStatusEnum.PO_QUALIFIED ||
                                    it.isLateOnBoarded
                        }) {
                        setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_LATE_ON_BOARDING) }
                    } else {
                        setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_NAME_YOUR_TEAM) }
                    }
                }
            }

            is CreateTeamEvent.ConfirmTeamNameButtonClick -> {
                validateTeamName(event.teamName)
            }

            is CreateTeamEvent.SaveTeam -> {
                val user = currentState.user
                // A null user, or isTeamExists of anything but 1 (for example 0), leads to saving;
                // only 1 goes to the overview.
                if (user == null || user.isTeamExists != 1) {
                    createAndSaveTeam()
                } else {
                    setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_OVERVIEW) }
                }
            }

            is CreateTeamEvent.GoBackToPickTeamButtonClick -> {
                setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_BACK_TO_SQUAD_SELECTION) }
            }

            is CreateTeamEvent.SaveAnywayButtonClick -> {
                setEffect { CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_NAME_YOUR_TEAM) }
            }

            is CreateTeamEvent.SaveSelectedFilterId -> {
                // Keeps the chosen filter menu id separately for each of the four pages, so
                // switching pages does not overwrite another page's choice.
                when (event.screen) {
                    CreateTeamPageNameEnum.SQUAD -> {
                        setState { copy(selectedFilterIdSquad = event.menuId) }
                    }

                    CreateTeamPageNameEnum.PLAYING_II -> {
                        setState { copy(selectedFilterIdPlaying11 = event.menuId) }
                    }

                    CreateTeamPageNameEnum.CAPTAIN -> {
                        setState { copy(selectedFilterIdCaptain = event.menuId) }
                    }

                    CreateTeamPageNameEnum.SAVE_TEAM -> {
                        setState { copy(selectedFilterIdSaveYourTeam = event.menuId) }
                    }
                }
            }

            is CreateTeamEvent.PlayerPlaceHolderClick -> {
                // The placeholder position is kept in state and handed to the filter screen.
                setState { copy(selectedPlaceHolderPosition = event.playerPosition) }
                setEffect { CreateTeamEffect.NavigateToPlayerFilter(event.playerPosition) }
            }

            is CreateTeamEvent.ClearTeamManagerData -> {
                // Clears the manager and replaces the whole state with a fresh one, so
                // isInitialized is false again and the next LoadPlayerIntoPitchView goes back
                // through the cached-data pass.
                teamManager.clear()
                setState { CreateTeamState() }
            }

            is CreateTeamEvent.InitDefaultFilter -> {
                setDefaultFilterToggle()
            }
        }
    }

    // Keeps the filters already chosen and takes the config defaults for the others
    private fun setDefaultFilterToggle() {
        // Without a config no filter is changed.
        val config = store.config
        if (config != null) {
            setState {
                copy(
                    selectedFilterIdSquad = selectedFilterIdSquad ?: config.pickYourPlayersDefaultToggler,
                    selectedFilterIdPlaying11 = selectedFilterIdPlaying11 ?: config.pickYourStartingElevenDefaultToggler,
                    selectedFilterIdCaptain = selectedFilterIdCaptain ?: config.pickYourCaptainDefaultToggler,
                    selectedFilterIdSaveYourTeam = selectedFilterIdSaveYourTeam ?: config.pickYourSaveTeamDefaultToggler
                )
            }
        }
    }

    /**
     * Suspend Api to refresh the selected players with the local player data
     * and to put them, with their late on-boarding / lineup status, into the state.
     */
    private suspend fun refreshSelectedPlayersInfo() {
        // Runs on the Default dispatcher and waits 650 ms before it reads the players.
        withContext(Dispatchers.Default) {
            delay(650)
            // If the constraints or their matchdayId are missing, the matchday id falls back to 1.
            val mdId = store.constraints?.matchdayId ?: 1
            val players = teamManager.selectedPlayers
                .ifEmpty { currentState.cachedSelectedPlayerList }
            // Local players are looked up on the IO dispatcher; the result is awaited right away
            // before matching.
            val localPlayersAsync = async(Dispatchers.IO) {
                getLocalPlayers(players)
            }
            val localPlayers = localPlayersAsync.await()
            val constraintMdFixtureInfo = gameState.allFixtureInfo.value[store.constraints?.matchdayId]
            // Players are matched by equality. A local match gets the required fields copied from
            // the current player through copyReqVariablesFromOriginalPlayer; a player with no
            // local match is kept as it is.
            val updatedPlayers = players
                .map { player ->
                    localPlayers.find { it == player }?.copyReqVariablesFromOriginalPlayer(player) ?: player
                }
                .map {
                    it.setLateOnBoardOrLineupStatusForPlayer(
                        constraintMdFixtureInfo?.fixtureFirstGDId,
                        null,
                        constraintMdFixtureInfo?.isLineupAnnounced ?: false,
                        null
                    )
                }
            // LoadPlayerIntoPitchView reads the constraint and composition written here, which
            // lets its setup branch run on the next pass.
            setState {
                copy(
                    mdId = mdId,
                    cachedSelectedPlayerList = updatedPlayers,
                    constraint = store.constraints,
                    composition = store.composition
                )
            }
        }
    }

    /** State of the next button: the stage of the player selection and whether the button is enabled.
     */

    enum class NextButtonAction {
        /**
         * Stage of the player selection: still in progress, or fifteen players picked.
         */
        PLAYER_SELECTION_IN_PROGRESS_STATE, FIFTEEN_PLAYER_SELECTED_STATE,
    }

    /**
     * Pairs that stage with whether the next button is enabled.
     */
    data class NextButtonState(val state: NextButtonAction, val enabled: Boolean)

}
