/*
 * Drives the transfer search screen. It turns the applied filter and the search text into a query
 * string, pages players for that query, and maps each page into row states that read selection and
 * availability from the team manager. At start-up it builds the sort headers from config, loads
 * teams, applies a starting filter and picks the first card among the transferred-out and
 * transferred-in pairs. Adding or removing a player goes through the team manager, whose added,
 * removed and autocompleted events re-push the current page so rows are recomputed; a successful
 * change moves the current card to the matching pair. Failed adds post warnings through a one-slot
 * channel, and the dropdown labels follow the teams and filter options.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.AddPlayerError
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayerCount
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.calmetra.uclfantasy.framework.ui.getSkillErrorMessage
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterDropDownLabelHelper
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.getStatsRowDataFromPlayer
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TransferSearchFilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ManageTeamManager internal val teamManager: TeamManager,
    private val getPlayersUseCase: GetPlayersUseCase,
    private val store: Store,
    private val playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    private val filterManager: FilterManager,
    private val gameState: GameState,
    private val getLocalPlayerCount: GetLocalPlayerCount,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
    private val teamFilterDropDownLabelHelper: TeamFilterDropDownLabelHelper,
    private val getTeams: GetTeams,
) : ViewModel() {
    /**
     * Read once at construction from the saved-state key. Its isPreTour flag decides which config
     * columns become headers in init.
     */
    internal val bundleModel: TransferBundleModel? =
        savedStateHandle["trans_bundle_model"]

    /**
     * Set by setGameDay, both from every gameDays emission collected in init and from outside
     * callers. It is only read through getGameDay.
     */
    private var gameDay: GameDay? = null

    /**
     * Query string fed to paginatedPlayers. Only the combine collector in init writes it, so every
     * change to the filter, search text or search state ends up here.
     */
    private val _sqlQuery = MutableLiveData("")
    private val _searchQuery = MutableStateFlow("")
    /** The search field's text, as the screen types it in. */
    val searchQuery: StateFlow<String> get() = _searchQuery
    /**
     * Teams are loaded once in init and stay empty until that load finishes. They are used for the
     * starting club filter, the team dropdown label and the logo in team-limit warnings.
     */
    private var _allTeams = MutableStateFlow<List<Team>>(emptyList())
    /**
     * Sort headers, one per config column. toggleSortByHeader and setDisableHeaders replace the
     * whole list instead of editing items.
     */
    private val _header = MutableLiveData<List<TransferFilterHeader>>()
    private val _listingFilterDropDownLabel = MutableStateFlow(ListingFilterDropDownLabel())

    /**
     * Each new query string drops the previous paging stream and starts another. cachedIn keeps
     * loaded pages in viewModelScope, so collecting again does not restart the stream.
     */
    private val paginatedPlayers = _sqlQuery.switchMap {
        Logger.i(it)

        val liveData: Flow<PagingData<Player>> = getPlayersUseCase.getPlayers(false, it)

        liveData.flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)
            .asLiveData()
    }
    /**
     * Pages shown by the screen. Besides taking new pages, it re-sets its own current value
     * whenever the team manager reports an add, remove or autocomplete. getPaginatedPlayersUiState
     * then maps the same page again, and rows pick up the new selection and availability.
     */
    private val _players = MediatorLiveData<PagingData<Player>>()
    /**
     * Pairs of transferred-out and transferred-in players, filled in init from the team manager.
     */
    private val _transferOutAndInPlayers = MutableStateFlow<List<TransInOutPlayer>>(listOf())
    /**
     * Card in focus. getTransInOutPlayers compares against its transferred-out player id to mark
     * the focused pair.
     */
    private val _currentCard = MutableStateFlow<TransInOutPlayer?>(null)
    private val _searchExpanded = MutableLiveData(false)
    /**
     * Last card swiped to. invokePageSwipedForFilter writes it and observeCardSwipes reads it with
     * a 250 ms debounce.
     */
    private val _shouldSelectedCardOnSwipe = MutableStateFlow<TransInOutPlayer?>(null)

    /**
     * One-slot buffer: trySend fails without suspending while a warning is still unread, so a
     * second quick error is dropped until the screen takes the first. receiveAsFlow hands each
     * warning to a single collector.
     */
    private val _playerAddErrorMessageData = Channel<MessageData>(1)
    private val playerAddErrorMessageData = _playerAddErrorMessageData.receiveAsFlow()


    init {
        _players.addSource(paginatedPlayers) {
            _players.value = it
        }
        _players.addSource(teamManager.playerAdded) {
            _players.value = getPlayers().value
        }
        _players.addSource(teamManager.playerRemoved) {
            _players.value = getPlayers().value
        }
        _players.addSource(teamManager.autocompleted) {
            _players.value = getPlayers().value
        }
        bindFilterDropDownLabel()
        // Every gameDays emission replaces the stored game day for as long as the view model
        // lives.
        gameState.gameDays.onEach { gameDays ->
            setGameDay(gameDays)
        }.launchIn(viewModelScope)

        // Pre-tour transfers use a separate column set. A null config leaves no columns and
        // therefore an empty header list.
        val transferFilterColumn = if (
            bundleModel?.isPreTour == true
        ) {
            store.config?.preTourTransferFilterColumn
        } else {
            store.config?.transferFilterColumn
        }

        // The default sort column is the one whose sortKey matches defaultSortBy, or else the
        // first column. With columns a, b, c and defaultSortBy b, b is picked; with defaultSortBy
        // z, a is picked; with no columns the key is null.
        val selectedSortKey = (transferFilterColumn?.firstOrNull {
            it.sortKey == store.config?.defaultSortBy
        } ?: transferFilterColumn?.firstOrNull())?.sortKey


        // Only the selected column starts as DESC and the others start as ASC. A column without
        // widthDp gets a width of 70.
        _header.value =
            transferFilterColumn?.map {
                TransferFilterHeader(
                    label = store.getTranslation(it.title.orEmpty()),
                    dbColumnName = it.sortKey.orEmpty(),
                    dbColumnNameSortKeyPrimary = it.sortKeyPrimary,
                    isSelected = it.sortKey == selectedSortKey,
                    order = if (it.sortKey == selectedSortKey) {
                        Order.DESC
                    } else {
                        Order.ASC
                    },
                    width = (it.widthDp ?: 70),
                    transferFilterColumn = it,
                )
            }
                ?: emptyList()

        observeCardSwipes()
        observeTransferInOutPlayerChanges()
        viewModelScope.launch {
            // Takes the first result that is no longer loading and uses its data, or an empty list
            // if there is none. The rest of this coroutine therefore runs with teams in place.
            _allTeams.value = withContext(Dispatchers.IO) {
                getTeams(false).firstOrNull { it !is Resource.Loading }?.data.orEmpty()
            }
            // The starting filter is the saved one, or else the currently applied one, with clubs,
            // top price and sort order overwritten. Clubs become all NOT_QUALIFIED teams, but only
            // when at least one team is QUALIFIED; otherwise the club filter is empty. orderBy
            // holds the selected header, or null if no header is selected.
            filterManager.setFilterApplied(
                (savedStateHandle.get<FilterOptions>("filter_option") ?: getCurrentFilterOptions()).copy(
                    clubs = getAllTeams().value.filter {
                        it.qualifiesStatus == QualifiedStatus.NOT_QUALIFIED
                    }.takeIf {
                        getAllTeams().value.any { player ->
                            player.qualifiesStatus == QualifiedStatus.QUALIFIED
                        }
                    } ?: listOf(),
                    newValueMax = store.constraints?.newPriceFilter?.max,
                    orderBy = _header.value?.firstOrNull { it.isSelected }
                        ?.let { listOf(it) })
            )
            // Read after the filter is applied and the teams are loaded.
            // setDefaultTransferOutPlayer then chooses the starting card from this list.
            _transferOutAndInPlayers.value = getTransInOutPlayers()
            setDefaultTransferOutPlayer(_transferOutAndInPlayers.value)

            _currentCard.onEach { }.launchIn(this)

        }

        // Rebuilds the player query whenever the filter, the search text or the search state changes
        viewModelScope.launch {
            // combine emits only after each source has produced a value, so no query is built
            // until the filter LiveData holds one. distinctUntilChanged skips equal consecutive
            // filter options, and a null filter falls back to default FilterOptions.
            combine(
                filterManager.getFilterOptions().distinctUntilChanged().asFlow(),
                _searchQuery,
                getSearchExpanded().asFlow()
            ) { filterOptions: FilterOptions?, searchQuery: String, searchIsOpen: Boolean ->
                _sqlQuery.value =
                    playerPagingQueryBuilder.buildQuery(
                        searchQuery = searchQuery,
                        filterOptions = filterOptions ?: FilterOptions(),
                    )
            }.collect()
        }
    }

    /**
     * Two collectors write into the same label state. Each copies the current value and changes
     * only its own fields: the team label comes from teams and options, the position and price
     * labels from options alone. This way neither overwrites the other.
     */
    private fun bindFilterDropDownLabel() {
        getAllTeams().combine(getFilterOptions().asFlow()) { teams, options ->
            teams to options
        }.onEach { (teams, options) ->
            _listingFilterDropDownLabel.value =
                getListingFilterDropDownLabel().value.copy(
                    teamLabel =
                    teamFilterDropDownLabelHelper.getTeamDropdownLabel(teams, options).orEmpty()
                )
        }.launchIn(viewModelScope)
        getFilterOptions().asFlow().onEach { options ->
            _listingFilterDropDownLabel.value =
                getListingFilterDropDownLabel().value.copy(
                    positionLabel =
                    teamFilterDropDownLabelHelper.getPositionDropdownLabel(options).orEmpty(),
                    priceLabel =
                    teamFilterDropDownLabelHelper.getPriceDropdownLabel(options)
                )
        }.launchIn(viewModelScope)
    }

    fun getCurrentCard(): StateFlow<TransInOutPlayer?> = _currentCard
    fun getCurrentFilterOptions() = filterManager.getFilterApplied() ?: FilterOptions()
    fun getTransferOutAndInPlayers(): StateFlow<List<TransInOutPlayer>> = _transferOutAndInPlayers
    private fun getPlayers(): LiveData<PagingData<Player>> = _players
    private fun getAllTeams(): StateFlow<List<Team>> = _allTeams
    fun getTeamManager() = teamManager
    fun getFilterOptions(): LiveData<FilterOptions> {
        return filterManager.getFilterOptions()
    }

    fun getSearchExpanded(): LiveData<Boolean> {
        return _searchExpanded
    }

    /**
     * Closing the search also clears the text, which makes the query collector in init rebuild the
     * query without it.
     */
    fun setSearchExpanded(isExpanded: Boolean) {
        _searchExpanded.value = isExpanded
        if (!isExpanded) {
            setSearchQuery("")
        }
    }

    fun getGameDay(): GameDay? = gameDay

    private fun observeCardSwipes() {
        viewModelScope.launch {
            _shouldSelectedCardOnSwipe
                .debounce(250L)
                .collect { }
        }
    }

    private fun observeTransferInOutPlayerChanges() {
        viewModelScope.launch {
            combine(
                teamManager.playerAdded.asFlow(),
                teamManager.playerRemoved.asFlow(),
                _currentCard,
            ) { _, _, _ -> }.collect()
        }
    }

    /**
     * Recomputed from the team manager on each call, off the main thread. A pair is marked focused
     * when its transferred-out player id equals that of the current card.
     */
    private suspend fun getTransInOutPlayers(): List<TransInOutPlayer> = withContext(Dispatchers.Default) {
        teamManager.transferredOutAndIn().toTransInOutPlayerList().map { player ->
            player.copy(
                isFocused = player.transOut?.player?.id == _currentCard.value?.transOut?.player?.id
            )
        }
    }

    /**
     * A row for the transfer list: disabled unless the player can be brought in, recoverable while
     * a player transferred out may come back, with the stats of the headers shown.
     */
    private fun toPlayerUiState(player: Player): PlayerUiState {
        // Rows that cannot be added and are not already selected have their stats drawn at half
        // alpha. Selected rows stay at full alpha even when unavailable.
        val isSelected = teamManager.isPlayerSelected(player)
        val isDisabled = teamManager.isAvailableToBeAdded(player) != ActionAvailability.YES
        return PlayerUiState(
            player = player,
            isSelected = isSelected,
            isRecoverable = teamManager.isAvailableToBeRecovered(player) == ActionAvailability.YES,
            sortByColData = playerPagingQueryBuilder.getLastColumnDataBaseOnSortBy(player, getCurrentFilterOptions()),
            isDisabled = isDisabled,
            statsDats = player.getStatsRowDataFromPlayer(
                _header.value.orEmpty(),
                store,
                if (isDisabled && !isSelected) 0.5F else 1F,
                playerViewTextFormatter,
            ),
            playerValueText = playerViewTextFormatter.formatCurrencyValueString(player.value.toFloat()),
            vsTrans = store.playerTranslations.vs,
        )
    }

    /**
     * Each call returns a new mapped LiveData. Converting items through toPlayerUiState reads the
     * team manager's state at that moment, which is why _players re-emits on team changes.
     */
    fun getPaginatedPlayersUiState(): LiveData<PagingData<PlayerUiState>?> {
        return _players.map { pagingData ->
            pagingData?.map {
                toPlayerUiState(it)
            }
        }
    }

    /**
     * Shared by both selection helpers: starting either one cancels a pending one, so only the
     * newest card choice lands.
     */
    private var job: Job? = null
    /**
     * Picks the pair whose transferred-out slot has the given position. If none matches, the
     * current card stays.
     */
    private fun selectPlayerUsingTransferInPlayerPosition(position: PlayerPosition) {
        job?.cancel()
        job = viewModelScope.launch {
            val newSelection = getTransInOutPlayers()
                .firstOrNull {
                    it.transOut?.position == position
                }
            if (newSelection != null) {
                setCurrentCard(newSelection)
            }
        }
    }

    /**
     * Works like the position variant but matches on the transferred-out player's id. removePlayer
     * calls it when the removed player was not among the transferred-in ones.
     */
    private fun selectPlayerWhenPlayerAddedInTransferList(playerId: String) {
        job?.cancel()
        job = viewModelScope.launch {
            val newSelection =
                getTransInOutPlayers()
                    .firstOrNull {
                        it.transOut?.player?.id == playerId
                    }
            if (newSelection != null) {
                setCurrentCard(newSelection)
            }
        }
    }

    fun setCurrentCard(card: TransInOutPlayer?) {
        _currentCard.value = card
    }

    /**
     * An empty list changes nothing. Otherwise the pair whose transferred-out id matches the saved
     * focused_player id wins, or else the first pair.
     */
    private fun setDefaultTransferOutPlayer(transferredOutAndIn: List<TransInOutPlayer>) {
        if (transferredOutAndIn.isEmpty()) return

        val focusedPlayerId: String? = savedStateHandle["focused_player"]

        val focusedPlayer = transferredOutAndIn.firstOrNull {
            it.transOut?.player?.id == focusedPlayerId
        }

        if (focusedPlayer != null) {
            setCurrentCard(focusedPlayer)
            return
        }

        transferredOutAndIn.firstOrNull()?.let {
            setCurrentCard(it)
        }
    }

    /**
     * Transfers the player in through the team manager. On success the card moves to the returned
     * slot position unless findReplaceMode is set. On failure only skill and team limits produce a
     * warning; other errors are silent.
     */
    fun addPlayer(
        player: Player,
        playerIndex: Int? = null,
        findReplaceMode: Boolean = false
    ) {
        val result = teamManager.transferInPlayer(player, playerIndex)

        if (result.success) {
            if (!findReplaceMode) {
                result.position?.let { selectPlayerUsingTransferInPlayerPosition(it) }
            }
            return
        }

        when (result.error) {

            AddPlayerError.SKILL_LIMIT -> {
                // If there is no message for the player's skill, the failed add sends nothing.
                val skillLimit = getSkillErrorMessage(store)[player.skill]
                    ?: return

                _playerAddErrorMessageData.trySend(
                    MessageData.warning(
                        skillLimit.second,
                        skillLimit.first,
                        R.drawable.uclfantasy_ic_exclamation
                    )
                )
            }

            // The per-team slot limit appears on both sides of the count. With slotsPerTeam 3, the
            // message ends with the player's team name and (3/3).
            AddPlayerError.TEAM_LIMIT -> {
                val teamLimit = teamManager
                    .constraints
                    .slotsPerTeam

                // Team ids are compared as strings with the player's tId. With no match, the
                // warning carries no logo.
                val matchedTeam = getAllTeams().value
                    .find { it.id.toString() == player.tId }

                val errorMessage =
                    "${store.getTranslation("team_constraint_exceed").trim()} " +
                            "${player.tName} ($teamLimit/$teamLimit)"

                _playerAddErrorMessageData.trySend(
                    MessageData.warning(
                        errorMessage,
                        matchedTeam?.logoUrl,
                        R.drawable.uclfantasy_ic_exclamation
                    )
                )
            }

            else -> Unit
        }
    }

    fun getHeader(): LiveData<List<TransferFilterHeader>> = _header
    fun setFilterOption(options: FilterOptions?) {
        filterManager.setFilterApplied(options ?: FilterOptions())
    }

    fun getListingFilterDropDownLabel(): StateFlow<ListingFilterDropDownLabel> = _listingFilterDropDownLabel
    fun getBundleModel() = bundleModel

    fun setSearchQuery(searchQuery: String) {
        _searchQuery.value = searchQuery
    }

    fun resetFilter() {
        filterManager.setFilterApplied(FilterOptions())
    }

    fun setGameDay(gameDay: GameDay?) {
        this.gameDay = gameDay
    }

    /**
     * Whether the player was transferred in is read from the held pair list before removal.
     * Removing a transferred-in player moves the card to the returned slot position; any other
     * removed player is looked up by id as a transferred-out one.
     */
    fun removePlayer(player: Player) {
        val isPlayerInTransferredIn = getTransferOutAndInPlayers().value
            .any { it.transIn?.player?.id == player.id }

        val removePlayerReturn = teamManager.removePlayer(player)
        if (removePlayerReturn.success) {
            if (isPlayerInTransferredIn) {
                removePlayerReturn.position?.let {
                    selectPlayerUsingTransferInPlayerPosition(it)
                }
            } else {
                selectPlayerWhenPlayerAddedInTransferList(player.id)
            }
        }
    }

    /**
     * Every header gets disabled set to the passed flag. Replacing the list notifies observers of
     * getHeader.
     */
    fun setDisableHeaders(
        canChangeSortOrder: Boolean,
    ) {
        _header.value =
            _header.value.orEmpty().map {
                it.copy(
                    disabled = canChangeSortOrder
                )
            }
    }

    fun invokePageSwipedForFilter(currentCard: TransInOutPlayer) {
        _shouldSelectedCardOnSwipe.value = currentCard
    }

    /**
     * Counts players for the applied filter without the search text. A null count is taken as 0,
     * so the result is then true.
     */
    suspend fun isNoPlayersInList(): Boolean = withContext(Dispatchers.Default) {
        (getLocalPlayerCount(
            playerPagingQueryBuilder.buildQuery(
                searchQuery = "",
                filterOptions = filterManager.getFilterApplied(),
                isForCount = true,
            ),
        ) ?: 0) == 0
    }

    fun getPlayerAddErrorMessageData(): Flow<MessageData> = playerAddErrorMessageData
    /**
     * it is the index of the tapped header and must be in range, or updatedHeaderItems[it] throws.
     * The new order flips the tapped header's order: DESC gives ASC, and anything else gives DESC.
     * All headers take that order, but only the tapped one is selected. The filter is updated
     * before the headers, and that filter change rebuilds the player query.
     */
    fun toggleSortByHeader(
        it: Int,
        filterHeader: TransferFilterHeader
    ) {
        val order =
            if (filterHeader.order == Order.DESC) {
                Order.ASC
            } else {
                Order.DESC
            }

        val updatedHeaderItems =
            (_header.value.orEmpty()).mapIndexed { index, header ->
                header.copy(
                    isSelected = it == index,
                    order = order
                )
            }
        filterManager.setFilterApplied(
            getCurrentFilterOptions().copy(
                orderBy = listOf(updatedHeaderItems[it])
            )
        )
        _header.value = updatedHeaderItems
    }
}
