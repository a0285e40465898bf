/*
 * Drives the player-picking screen used while a squad is first built: it lists players page by
 * page and adds or removes them through the shared TeamManager. It keeps search, filter and sort
 * state and shows which squad slot is focused. UI actions arrive as PlayerFilterEvent values in
 * handleEvent, which changes PlayerFilterState through setState, emits one-off PlayerFilterEffect
 * values through setEffect, and can dispatch follow-up events through setEvent. The init block
 * mirrors TeamManager's LiveData (added, removed, autocompleted, budget, count) into state.
 * InitializeRequiredData must be sent first: it binds the drop-down labels and loads teams,
 * headers, placeholders and the starting filters. FetchPlayerPagination then starts the listing,
 * which can be replaced by later fetches.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.config.TransferFilterColumn
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.AddPlayerError
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.interactor.CacheTeamInfoUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.getSkillErrorMessage
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterDropDownLabelHelper
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder
import com.bradara.calmetra.uclfantasy.framework.ui.team.getStatsRowDataFromPlayer
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CreatePlayerFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @CreateTeamManager private val teamManager: TeamManager,
    private val store: Store,
    private val getPlayersUseCase: GetPlayersUseCase,
    private val playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
    private val cacheTeamInfoUseCase: CacheTeamInfoUseCase,
    private val gameState: GameState,
    private val preferenceManager: PreferenceManager,
    private val getTeams: GetTeams,
    internal val teamFilterDropDownLabelHelper: TeamFilterDropDownLabelHelper,
) : BaseViewModel<PlayerFilterEvent, PlayerFilterState, PlayerFilterEffect>() {

    /**
     * Slot passed in through navigation under "player_position"; null when absent.
     * withPlaceholdersAndPosition uses it for the first focused slot and the starting skill
     * filter.
     */
    private val selectedPlayerPosition = savedStateHandle.get<PlayerPosition>("player_position")

    /**
     * Holds the running listing coroutine so that each new fetch can cancel the previous one; null
     * until the first fetch.
     */
    private var playerListingJob: Job? = null

    /**
     * The TeamManager LiveData sources are turned into flows with asFlow and collected in
     * viewModelScope, so these collectors run until the ViewModel is cleared. An autocompleted
     * emission rebuilds the slot placeholders in the same way that adding a player does.
     */
    init {
        updatePlayerSelectionState()
        updateSelectedPlayerCount()
        updateBudgetChanges()
        teamManager.autocompleted.asFlow().onEach {
            setState {
                copy(selectedPlayerPlaceholder = getUpdatedPlayerPlaceholderList())
            }
        }.launchIn(viewModelScope)
    }


    /**
     * The team label is recomputed whenever either the full team list or the filter changes,
     * because the label helper needs both; a null label is stored as empty.
     */
    private fun bindFilterDropDownLabel() {
        combine(
            uiState.map { it.teams },
            uiState.map { it.filterOptions }) { teamList, filterOptions ->
            Pair(teamList, filterOptions)
        }.onEach { (teamList, filterOptions) ->
            setState {
                copy(teamDropDownLabel = teamFilterDropDownLabelHelper.getTeamDropdownLabel(teamList, filterOptions).orEmpty())
            }
        }.launchIn(viewModelScope)


        // Both labels change in one copy; a null position label is stored as empty.
        uiState.map { it.filterOptions }.onEach { filterOptions ->
            setState {
                copy(
                    positionDropDownLabel = teamFilterDropDownLabelHelper.getPositionDropdownLabel(filterOptions).orEmpty(),
                    priceDropDownLabel = teamFilterDropDownLabelHelper.getPriceDropdownLabel(filterOptions)
                )
            }
        }.launchIn(viewModelScope)


    }

    /**
     * Each call cancels the previous collection and launches its own in viewModelScope. flowOn(Dispatchers.Default) moves
     * only the steps above it, getPlayers and the fixtureInfo copy, off the collector's
     * dispatcher. cachedIn sits before onEach, so the raw Player pages handed to collectPlayers
     * are the cached ones.
     */
    private fun fetchPaginatedPlayerListing(
        searchQuery: String,
        filterOptions: FilterOptions?,
        collectPlayers: (PagingData<Player>) -> Unit,
        collectPlayerUiState: (PagingData<PlayerUiState>) -> Unit,
    ) {
        // Cancelling first means only the newest query's pages reach state, so a slow earlier
        // query cannot overwrite newer results.
        playerListingJob?.cancel()
        playerListingJob = viewModelScope.launch() {
            val query = playerPagingQueryBuilder.buildQuery(searchQuery, filterOptions)
            // Fixture info is looked up once per fetch by the current matchday. When no entry is
            // found, the first gameday id passed on is null and the lineup-announced flag defaults
            // to false.
            val fixtureInfo = gameState.allFixtureInfo.value[store.constraints?.matchdayId]
            // Each Player is rewritten with late-onboard or lineup status before caching, so both
            // the raw list and the UI list carry it.
            getPlayersUseCase.getPlayers(false, query)
                .map { pagingData ->
                    pagingData.map { player ->
                        player.setLateOnBoardOrLineupStatusForPlayer(
                            fixtureInfo?.fixtureFirstGDId,
                            null,
                            fixtureInfo?.isLineupAnnounced ?: false,
                            null,
                        )
                    }
                }
                .flowOn(Dispatchers.Default)
                .cachedIn(viewModelScope)
                .onEach { collectPlayers(it) }
                .map { pagingData ->
                    pagingData.map { toPlayerUiState(it, filterOptions) }
                }
                .collectLatest { collectPlayerUiState(it) }
        }
    }

    /**
     * Builds the sortable column headers from config, using a separate column set while the game
     * is pre-tour. If config or its column list is null, the result is an empty list.
     */
    private fun getFilterHeaders(): List<TransferFilterHeader> {
        val columns: List<TransferFilterColumn>?
        if (gameState.isPreTour) {
            columns = store.config?.preTourTransferFilterColumn
        } else {
            columns = store.config?.transferFilterColumn
        }
        // The default column is the one whose sortKey equals config's defaultSortBy, or else the
        // first column. For example, with columns price and points and defaultSortBy "points",
        // points is selected and DESC while price is unselected and ASC.
        val defaultHeader = columns?.firstOrNull {
            it.sortKey == store.config?.defaultSortBy
        } ?: columns?.firstOrNull()
        val defaultHeaderKey = defaultHeader?.sortKey
        return columns?.map {

            // Every column whose sortKey equals the default key is selected. A missing title is
            // translated from an empty key, a missing sortKey becomes "", and a missing width
            // becomes 70 dp.
            TransferFilterHeader(
                store.getTranslation(it.title ?: ""),
                it.sortKey ?: "",
                it.sortKeyPrimary,
                it.sortKey == defaultHeaderKey,
                if (it.sortKey == defaultHeaderKey) {
                    Order.DESC
                } else {
                    Order.ASC
                },
                it.widthDp ?: 70,
                transferFilterColumn = it
            )
        } ?: emptyList()
    }

    /**
     * Expands the skill-to-slot-count map into one placeholder per slot. For example, {1 to 1, 2
     * to 2} yields positions (1,0), (2,0), (2,1), in the map's iteration order.
     */
    private fun getUpdatedPlayerPlaceholderList(): List<PlayerPlaceholder> {
        val constraints = teamManager.constraints.slotsForSkills
        val availablePositions = mutableListOf<PlayerPosition>()
        constraints.forEach { (skillId: Int, category: Int) ->
            availablePositions.addAll((0 until category).map { PlayerPosition(skillId, it) })
        }
        // The focus flag is read from currentState at call time. The player is taken from
        // TeamManager's position map and stays null when the map is null or the slot is empty.
        return availablePositions.map {
            PlayerPlaceholder(
                isFocused = currentState.currentFocusedPlayerPosition == it,
                playerPosition = it,
                player = teamManager.selectedPlayersByPosition?.get(it)
            )
        }
    }


    /**
     * Label binding starts before the teams load, so the labels are computed again when setState
     * later fills teams and filterOptions.
     */
    private fun initializeRequiredData() {
        bindFilterDropDownLabel()
        viewModelScope.launch() {
            // Teams are loaded on Dispatchers.Default. The first emission that is not Loading is
            // used, and an empty flow or null data gives an empty list.
            val teams = withContext(Dispatchers.Default) {
                getTeams.invoke(false).firstOrNull { it !is Resource.Loading }?.data.orEmpty()
            }
            val placeholders = getUpdatedPlayerPlaceholderList()
            val headers = getFilterHeaders()
            // Placeholders, headers, teams, focus and the starting filters are applied in a single
            // state copy.
            setState {
                withPlaceholdersAndPosition(
                    this@CreatePlayerFilterViewModel,
                    placeholders,
                    headers, teams
                )
            }
        }

    }

    override fun createInitialState(): PlayerFilterState {
        return PlayerFilterState()
    }

    /**
     * Runs after every CheckIfPageEmpty event. The message is only emitted when config's
     * showPlayerKitsMsg equals 1 and the preference allows it.
     */
    private fun showKitMissingMessageIfRequired() {
        viewModelScope.launch() {
            if (store.config?.showPlayerKitsMsg == 1 && preferenceManager.shouldShowKitMissingMessage()) {
                setEffect { PlayerFilterEffect.ShowKitMessage(MessageData.info(store.getTranslation("playerKitsUpdateMsg"))) }
            }
        }
    }

    /**
     * Maps one Player to its row state, using TeamManager for selection and add availability and
     * reading the current headers for the stats columns.
     */
    internal fun toPlayerUiState(player: Player, filterOptions: FilterOptions?): PlayerUiState {
        val selected = teamManager.isPlayerSelected(player)
        // Any availability other than YES disables the row.
        val isDisabled = teamManager.isAvailableToBeAddedInCreate(player)!== ActionAvailability.YES
        // Stats are drawn at alpha 0.5 only for rows that are disabled and not selected. A
        // selected player stays at full alpha even when it cannot be added again. isRecoverable is
        // always false here.
        return PlayerUiState(
            player = player,
            isSelected = selected,
            isRecoverable = false,
            sortByColData = playerPagingQueryBuilder.getLastColumnDataBaseOnSortBy(
                player,
                filterOptions
            ),
            isDisabled = isDisabled,
            statsDats = player.getStatsRowDataFromPlayer(currentState.headers,store,if(isDisabled && selected.not()){0.5F}else{1F},playerViewTextFormatter),
            playerValueText = playerViewTextFormatter.formatCurrencyValueString(player.value.toFloat()),
            vsTrans = store.playerTranslations.vs
        )
    }

    /**
     * Mirrors TeamManager's budget into state as a Float on every emission.
     */
    private fun updateBudgetChanges() {
        teamManager.budget.asFlow().onEach {
            setState {
                copy(remainingBudget = it.toFloat())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Both added and removed emissions rebuild the whole placeholder list from TeamManager, so the
     * slots shown stay in step with the selection.
     */
    private fun updatePlayerSelectionState() {
        teamManager.playerAdded.asFlow().onEach {
            setState {
                copy(selectedPlayerPlaceholder = getUpdatedPlayerPlaceholderList())
            }
        }.launchIn(viewModelScope)
        teamManager.playerRemoved.asFlow().onEach {
            setState { copy(selectedPlayerPlaceholder = getUpdatedPlayerPlaceholderList()) }
        }
            .launchIn(
                viewModelScope
            )
    }

    /**
     * The maximum player count is read again from constraints on each count emission, not cached.
     */
    private fun updateSelectedPlayerCount() {
        teamManager.selectedPlayerCount.asFlow().onEach {
            setState {
                copy(
                    selectedPlayerCount = it,
                    totalAllowedPlayerCount = teamManager.constraints.maxPlayers
                )
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Every event is logged before dispatch. Several branches update state and then send a
     * FetchPlayerPagination event through setEvent, so the new filters reach the listing.
     */
    override fun handleEvent(event: PlayerFilterEvent) {
        Logger.i("EVENT:$event")
        when (event) {
            PlayerFilterEvent.InitializeRequiredData -> initializeRequiredData()
            is PlayerFilterEvent.AddPlayer -> {
                // Counts as an add when nothing is focused or the focused slot is empty; it counts
                // as a replace when the focused slot already holds a player.
                val isPlayerAdd = currentState.currentFocusedPlayerPosition?.let { position ->
                    teamManager.selectedPlayersByPosition?.get(
                        position
                    )
                } == null
                // Slot choice in order: an explicit position on the event, then the empty focused
                // slot, then the first empty slot of the player's skill. For example, if focused
                // (2,0) is filled and (2,1) is empty, a skill-2 player gets index 1. Only the
                // index is passed on, and null when nothing matches.
                val availableSlotIndex: Int? = if (event.playerPosition != null) {
                    event.playerPosition.index
                } else {
                    if (isPlayerAdd) {
                        currentState.currentFocusedPlayerPosition?.index
                    } else {
                        // The focused slot is taken, so pick the first free slot of the player's skill
                        currentState.selectedPlayerPlaceholder.firstOrNull { value ->
                            value.playerPosition.skill == event.player.skill && value.player == null
                        }?.playerPosition?.index
                    }
                }
                // TransferInPlayer reports either an error or the position it filled; the branches
                // below turn some errors into popups.
                val state = teamManager.transferInPlayer(event.player, availableSlotIndex)
                when (state.error) {
                    AddPlayerError.ALREADY_EXIST -> {}
                    AddPlayerError.PLAYERS_LIMIT -> {}
                    // A popup is shown only if the skill error map has an entry for the player's
                    // skill.
                    AddPlayerError.SKILL_LIMIT -> getSkillErrorMessage(store)[event.player.skill]?.let {
                        setEffect {
                            skillErrorPopup(it)
                        }
                    }

                    // The club counter shows the limit on both sides, since the limit is reached.
                    // For example, a limit of 3 gives "(3/3)".
                    AddPlayerError.TEAM_LIMIT -> {
                        val limit = teamManager.constraints.slotsPerTeam
                        // The team is matched by comparing its id as a string with the player's
                        // tId. With no match, the popup gets a null logo.
                        val team = currentState.teams.firstOrNull {
                            it.id.toString() == event.player.tId
                        }
                        val message = String.format(
                            "%s %s (%s/%s)",
                            store.getTranslation("team_constraint_exceed").trim(),
                            event.player.tName,
                            limit,
                            limit
                        )
                        setEffect {
                            teamLimitPopup(message,team)
                        }

                    }

                    AddPlayerError.OTHER -> {}
                    null -> { // on success
                    }
                }
                // On success focus moves to the filled position and the squad is cached for the
                // SQUAD page. On any error the current focus is kept and nothing is cached.
                val focusedPosition = if (state.error != null) null else state.position
                if (focusedPosition != null) {
                    viewModelScope.launch {
                        val players = teamManager.selectedPlayers
                        val teamName = teamManager.teamName.value.orEmpty()
                        cacheTeamInfoUseCase.invoke(players, teamName, CreateTeamPageNameEnum.SQUAD)
                    }
                }
                // Placeholders are rebuilt from TeamManager whether or not the add succeeded.
                setState {
                    withFocusedPlaceholders(
                        this@CreatePlayerFilterViewModel,
                        focusedPosition ?: currentFocusedPlayerPosition,

                        )
                }
            }

            is PlayerFilterEvent.RemovePlayer -> {
                // The position is read before removePlayer, so that focus can move to the slot the
                // player held.
                val position = teamManager.selectedPositionsByPlayer?.get(event.player)
                val removePlayer = teamManager.removePlayer(event.player)
                // The squad is cached only when removal succeeds and reports a position. Focus is
                // still set below when removal fails.
                if (removePlayer.success && (removePlayer.position != null)) {
                    viewModelScope.launch {
                        val players = teamManager.selectedPlayers
                        val teamName = teamManager.teamName.value.orEmpty()
                        cacheTeamInfoUseCase.invoke(players, teamName, CreateTeamPageNameEnum.SQUAD)
                    }
                }
                setState { withFocusedPlaceholders(this@CreatePlayerFilterViewModel, position) }
            }

            is PlayerFilterEvent.SkillPlaceHolderChanged -> {
                // Focus moves to the tapped slot and the placeholder focus flags are updated to
                // match.
                setState {
                    updateSkillPlaceholder(
                        event,
                        this@CreatePlayerFilterViewModel,

                        )
                }
                // A new fetch is made only once a listing exists and when the first skill filter
                // differs from the tapped slot's skill. Otherwise searchedSkill stays null and
                // nothing is fetched.
                val searchedSkill = currentState.paginatedPlayerList?.let {
                    if (currentState.filterOptions.skill.firstOrNull()?.id == event.playerPosition.skill) {
                        null
                    } else {
                        event.playerPosition.skill.getSkillBasedOnIndex()
                    }
                }
                searchedSkill?.let {
                    // The skill filter is replaced by the tapped slot's single skill; the other
                    // filters are kept.
                    val filterOptions = currentState.filterOptions.copy(skill = listOf(it))
                    setState {
                        setFilterOptions(
                            filterOptions,
                        )
                    }
                    setEvent(
                        PlayerFilterEvent.FetchPlayerPagination(
                            currentState.searchQuery,
                            currentState.filterOptions
                        )
                    )
                }
            }

            PlayerFilterEvent.SearchButtonClick -> {
                setState {
                    expandSearch()
                }
            }

            PlayerFilterEvent.CloseSearchButtonClick -> {
                setState {
                    clearSearchQuery()
                }
            }

            is PlayerFilterEvent.SearchQuery -> {
                setState {
                    applySearchQuery(event)
                }
                // While searching, only sort and order are kept; team, position and price filters
                // are left out of the query.
                setEvent(
                    PlayerFilterEvent.FetchPlayerPagination(
                        currentState.searchQuery,
                        FilterOptions(
                            sortBy = currentState.filterOptions.sortBy,
                            orderBy = currentState.filterOptions.orderBy,
                        )
                    )
                )
            }

            PlayerFilterEvent.PositionFilterClick -> {
                setEffect {
                    skillPickerEffect()
                }
            }

            PlayerFilterEvent.PriceFilterClick -> {
                setEffect {
                    pricePickerEffect()
                }
            }

            PlayerFilterEvent.TeamFilterClick -> {
                setEffect {
                    teamPickerEffect()
                }
            }

            // Accepted, but nothing is done here.
            PlayerFilterEvent.ReviewSquadClick,
            -> {
            }

            is PlayerFilterEvent.PlayerInfoClick -> {
                setEffect {
                    playerInfoPopup(
                        this@CreatePlayerFilterViewModel, event
                    )
                }
            }

            is PlayerFilterEvent.PlayerItemClick -> {
                // A tap toggles the player: a selected player is removed, and any other player is
                // added through the AddPlayer slot rules.
                val players = teamManager.selectedPlayers
                if (players.contains(event.player)) {
                    setEvent(PlayerFilterEvent.RemovePlayer(event.player))
                } else {
                    setEvent(PlayerFilterEvent.AddPlayer(event.player))
                }
            }

            is PlayerFilterEvent.UpdateAllTeamData -> {
                setState {
                    setTeams(event)
                }
            }

            is PlayerFilterEvent.ToggleColumnOrder -> {

                // Every header flips its order, and only the tapped one becomes selected. For
                // example, with A at DESC and B at ASC, tapping B leaves A at ASC and unselected,
                // and B at DESC and selected.
                val list = currentState.headers.toMutableList()
                val headercopy = list.map {
                    it.copy(
                        isSelected = it.dbColumnName == event.header.dbColumnName, order =
                            if (it.order == Order.DESC) Order.ASC else Order.DESC
                    )
                }
                val selectedHeader =
                    headercopy.firstOrNull { it.dbColumnName == event.header.dbColumnName }
                // The order filter becomes just the tapped header, with its flipped direction.
                selectedHeader?.let { sheader ->
                    val filterOptions = currentState.filterOptions.copy(orderBy = listOf(sheader))
                    setState {
                        setHeadersAndOptions(
                            headercopy,
                            filterOptions
                        )
                    }
                    // With search expanded, the other filters are left out again, as in the
                    // SearchQuery branch.
                    val finalFilterOptions = if (currentState.isSearchExpanded) {
                        FilterOptions(
                            orderBy = currentState.filterOptions.orderBy,
                            sortBy = currentState.filterOptions.sortBy,
                        )
                    } else {
                        currentState.filterOptions
                    }
                    setEvent(
                        PlayerFilterEvent.FetchPlayerPagination(
                            currentState.searchQuery,
                            finalFilterOptions
                        )
                    )
                }

            }

            is PlayerFilterEvent.UpdateFilterOption -> {
                // The event's filters replace the current ones only when present. Focus is set to
                // the event's position even when that is null.
                setState {
                    applyFilterOption(
                        this@CreatePlayerFilterViewModel,
                        event,

                        )
                }
                setEvent(
                    PlayerFilterEvent.FetchPlayerPagination(
                        currentState.searchQuery,
                        currentState.filterOptions
                    )
                )
            }

            is PlayerFilterEvent.CheckIfPageEmpty -> {
                // A count of zero counts as an empty result.
                val gotEmptyData = event.count == 0
                // The page has loaded: the shimmer goes, and the no-result text shows for an empty
                // result.
                setState {
                    setListAndFlags(gotEmptyData = gotEmptyData)
                }
                showKitMissingMessageIfRequired()
            }

            is PlayerFilterEvent.FetchPlayerPagination -> {
                // A null query on the event falls back to the state's query.
                val searchQuery = event.searchQuery ?: currentState.searchQuery
                // While searching, the event's filterOptions are used as given, even when null.
                // Otherwise a null value falls back to the state's filters.
                val filterOptions = if (currentState.isSearchExpanded) {
                    event.filterOptions
                } else {
                    event.filterOptions ?: currentState.filterOptions
                }
                // Raw Player pages and their UI mappings are stored in separate state fields.
                fetchPaginatedPlayerListing(searchQuery,
                    filterOptions,
                    { pagingData -> setState { setPaginatedPlayerList(pagingData) } },
                    { pagingData -> setState { setPaginatedUiStateList(pagingData) } })
            }
        }
    }

    /**
     * State builders and effect factories used through setState and setEffect. The ones that need
     * TeamManager, Store or the placeholder list receive the ViewModel explicitly.
     */
    companion object {
        /**
         * Only the focus flags change; the placeholder list keeps its slots and players.
         */
        private fun PlayerFilterState.updateSkillPlaceholder(
            event: PlayerFilterEvent.SkillPlaceHolderChanged,
            viewModel: CreatePlayerFilterViewModel,
        ): PlayerFilterState {
            return copy(
                selectedPlayerPlaceholder = viewModel.currentState.selectedPlayerPlaceholder.map {
                    it.copy(isFocused = it.playerPosition == event.playerPosition)
                },
                currentFocusedPlayerPosition = event.playerPosition,
            )
        }

        /**
         * Closing search clears the query as well as collapsing the field.
         */
        private fun PlayerFilterState.clearSearchQuery(): PlayerFilterState {
            return copy(isSearchExpanded = false, searchQuery = "")
        }

        private fun PlayerFilterState.applySearchQuery(
            event: PlayerFilterEvent.SearchQuery,
        ): PlayerFilterState {
            return copy(
                searchQuery = event.query,
            )
        }

        private fun PlayerFilterState.setFilterOptions(
            filterOptions: FilterOptions,
        ): PlayerFilterState {
            return copy(
                filterOptions = filterOptions,
            )
        }

        private fun PlayerFilterState.setPaginatedPlayerList(
            pagingData: PagingData<Player>,
        ): PlayerFilterState {
            return copy(
                paginatedPlayerList = pagingData,
            )
        }

        private fun PlayerFilterState.setPaginatedUiStateList(
            pagingData: PagingData<PlayerUiState>,
        ): PlayerFilterState {
            return copy(
                paginatedPlayerUiStateList = pagingData,
            )
        }

        private fun PlayerFilterState.setTeams(
            event: PlayerFilterEvent.UpdateAllTeamData,
                        ): PlayerFilterState {
            return copy(
                teams = event.teams,
            )
        }

        /**
         * These three factories only pick the picker dialog; their options come from elsewhere.
         */
        private fun pricePickerEffect(): PlayerFilterEffect {
            return PlayerFilterEffect.ShowPricePickerDialog
        }

        private fun teamPickerEffect(): PlayerFilterEffect {
            return PlayerFilterEffect.ShowTeamPickerDialog
        }

        private fun skillPickerEffect(): PlayerFilterEffect {
            return PlayerFilterEffect.ShowSkillPickerDialog
        }

        private fun playerInfoPopup(
            viewModel: CreatePlayerFilterViewModel,
            event: PlayerFilterEvent.PlayerInfoClick,
        ): PlayerFilterEffect {
            // Falls back to matchday 1 when constraints are missing and to TRANSFER when no mode
            // is set. The add and remove buttons follow TeamManager's availability for this
            // player.
            return PlayerFilterEffect.ShowPlayerPopup(
                mdId = viewModel.store.constraints?.matchdayId ?: 1,
                player = event.player,
                playerPosition = viewModel.teamManager.selectedPositionsByPlayer?.get(event.player),
                buttonVisibility = ButtonVisibility(
                    isAddButtonVisible =
                    viewModel.teamManager.isAvailableToBeAddedInCreate(event.player),
                    isRemoveButtonVisible =
                    viewModel.teamManager.isAvailableToBeRemoved(event.player)
                ),
                mode = viewModel.teamManager.mode.value ?: Mode.TRANSFER
            )
        }

        /**
         * Called once a page count arrives, so the shimmer is hidden whether or not results came
         * back.
         */
        private fun PlayerFilterState.setListAndFlags(gotEmptyData: Boolean): PlayerFilterState {
            return copy(
                showShimmerPlaceholder = false,
                showNoResultRound = gotEmptyData
            )
        }

        /**
         * The pair's first value goes in as the second argument of MessageData.warning and its
         * text as the first.
         */
        private fun skillErrorPopup(skillError: Pair<Int, String>): PlayerFilterEffect {
            return PlayerFilterEffect.ShowMessagePopup(
                MessageData.warning(
                    skillError.second,
                    skillError.first,
                    R.drawable.uclfantasy_ic_exclamation
                )
            )
        }

        /**
         * The matched team's logo is passed when found, and null otherwise.
         */
        private fun teamLimitPopup(
            message: String,
            team:Team?
        ): PlayerFilterEffect {
            return PlayerFilterEffect.ShowMessagePopup(
                MessageData.warning(
                    message,
                    team?.logoUrl,
                    R.drawable.uclfantasy_ic_exclamation
                )
            )
        }

        private fun PlayerFilterState.expandSearch(): PlayerFilterState {
            return copy(isSearchExpanded = true)
        }

        /**
         * Builds the first full state. Focus is the navigation slot or else the first placeholder,
         * and the price ceiling defaults to 13.0 when constraints give none.
         */
        private fun PlayerFilterState.withPlaceholdersAndPosition(
            viewModel: CreatePlayerFilterViewModel,
            placeholderList: List<PlayerPlaceholder>,
            headerList: List<TransferFilterHeader>, teamList: List<Team>
        ): PlayerFilterState {
            val focusedPosition = viewModel.selectedPlayerPosition
                ?: placeholderList.firstOrNull()?.playerPosition
            val maxPrice = viewModel.store.constraints?.newPriceFilter?.max ?: 13.0F
            // Sorting starts from the selected header; with no selected header orderBy is null.
            val orderBy = headerList.firstOrNull { it.isSelected }?.let { listOf(it) }
            // The skill filter is set only when a slot came in through navigation; otherwise it is
            // empty.
            val skill = viewModel.selectedPlayerPosition?.let { it.skill.getSkillBasedOnIndex() }
                ?.let { listOf(it) } ?: emptyList()
            // Once any team has qualified, the filter starts with the teams that have not
            val notQualifiedTeams = if (teamList.any { it.qualifiesStatus == QualifiedStatus.QUALIFIED }) {
                // For example, with teams QUALIFIED, NOT_QUALIFIED and NOT_QUALIFIED, the club
                // filter starts with the two NOT_QUALIFIED teams. When no team is QUALIFIED it
                // starts empty.
                teamList.filter { it.qualifiesStatus == QualifiedStatus.NOT_QUALIFIED }
            } else {
                emptyList()
            }
            // FilterOptions is built anew, so only these four fields are set and any earlier
            // filters are replaced.
            return copy(
                selectedPlayerPlaceholder = placeholderList,
                headers = headerList,
                currentFocusedPlayerPosition = focusedPosition,
                teams = teamList,
                filterOptions = FilterOptions(
                    skill = skill,
                    clubs = notQualifiedTeams,
                    newValueMax = maxPrice,
                    orderBy = orderBy
                )
            )
        }

        /**
         * Rebuilds placeholders from TeamManager and sets focus. The focus flags inside the list
         * come from the state before this copy.
         */
        private fun PlayerFilterState.withFocusedPlaceholders(
            viewModel: CreatePlayerFilterViewModel,
            focusedPosition: PlayerPosition?
        ): PlayerFilterState {
            return copy(
                selectedPlayerPlaceholder = viewModel.getUpdatedPlayerPlaceholderList(),
                currentFocusedPlayerPosition = focusedPosition,
            )
        }

        /**
         * Headers and order filter change together, so the selected header and orderBy stay
         * matched.
         */
        private fun PlayerFilterState.setHeadersAndOptions(
            headerList: List<TransferFilterHeader>,
            filterOptions: FilterOptions
        ): PlayerFilterState {
            return copy(headers = headerList, filterOptions = filterOptions)
        }

        /**
         * The focus flags are recomputed from the previous placeholder list against the event's
         * position.
         */
        private fun PlayerFilterState.applyFilterOption(
            viewModel: CreatePlayerFilterViewModel,
            event: PlayerFilterEvent.UpdateFilterOption,
        ): PlayerFilterState {
            return copy(
                currentFocusedPlayerPosition = event.playerPosition,
                selectedPlayerPlaceholder = viewModel.currentState.selectedPlayerPlaceholder.map {
                    it.copy(
                        isFocused = it.playerPosition == event.playerPosition
                    )
                },
                filterOptions = event.filterOptions ?: viewModel.currentState.filterOptions
            )
        }
    }
}
