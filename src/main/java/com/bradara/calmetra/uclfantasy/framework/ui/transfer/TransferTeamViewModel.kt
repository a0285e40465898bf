/*
 * Drives a fantasy squad's transfer screen. It takes the user team and selected match day from the
 * saved navigation bundle and turns the team manager's selection events into LiveData and
 * StateFlow values: remaining budget, free transfers or penalty points, the next button, and
 * warnings. Wildcard and Limitless chip states come from refreshWildCardAndLimitlessStates, which
 * runs at start and again whenever a chip is confirmed by setting the team's taken flag to -1.
 * Those chip states, together with isTeamChanged, feed the combine pipelines that rebuild the
 * labels. makeTransfer builds a UserTeamModel from the current selection, posts it as a booster or
 * as a plain transfer, and turns the returned Resource stream into loader, success and error
 * events.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.LimitlessBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.WildCardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getWildcardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterOneTakenInTemp
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isWildcardTakenInTemp
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterTaken
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterUsedInCurrent
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferNextButtonState
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.getSkillErrorMessage
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.PostBooster
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.PostTransfer
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected view model. teamManager is the ManageTeamManager-qualified instance, so every
 * selection, budget and change event read here is that manager's state.
 */
@HiltViewModel
class TransferTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ManageTeamManager
    val teamManager: TeamManager,
    internal val getROIPlayersUseCase: GetROIPlayersUseCase,
    private val filterManager: FilterManager,
    private val dataStoreManager: PreferenceManager,
    private val postTransfer: PostTransfer,
    private val postBooster: PostBooster,
    internal val store: Store,
    private val track: Track,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    private val gameState: GameState,
) : ViewModel() {
    companion object {
        const val TAG = "TransferTeamViewModel"
    }

    /**
     * Read from the saved state under "trans_bundle_model". When it is absent, the chip refresh
     * and the three label builders return early with defaults or null, and makeTransfer falls back
     * to 0 for its match day and phase ids.
     */
    val bundleModel: TransferBundleModel? = savedStateHandle["trans_bundle_model"]

    /**
     * Starts as the bundle's team and is replaced by copies when a chip is confirmed. The bundle's
     * own userTeam keeps the original flags, and the first-match-day popups in the click handlers
     * read those.
     */
    private var _mUserTeam: UserTeam? = bundleModel?.userTeam

    /**
     * Public view of the working team; setting it does not rerun refreshWildCardAndLimitlessStates
     * or any label pipeline.
     */
    var userTeam: UserTeam?
        get() = _mUserTeam
        set(value) {
            _mUserTeam = value
        }

    /**
     * Snapshot of the bundle team's players taken in init, or an empty list when there is no team.
     */
    private var ogPlayers: List<Player> = emptyList()

    /**
     * Built lazily, so the message map is read from store only once something first observes this
     * LiveData.
     */
    val skillErrorMessage: LiveData<HashMap<Int, Pair<Int, String>>> by lazy {
        liveData {
            emit(getSkillErrorMessage(store))
        }
    }

    /**
     * Latest match day from gameState.gameDays; null until that flow first emits.
     */
    var gameDay: GameDay? = null

    var isExtraPlayerTransferOut = false

    /**
     * Filled by the IO coroutine in init. Until that finishes it is empty, and autoCompleteClick
     * passes whatever list is here at tap time.
     */
    private var _mRoiPlayer: List<Player> = emptyList()
    val roiPlayers: List<Player> get() = _mRoiPlayer
    /**
     * Set to true only while makeTransfer's stream reports Loading; success and every failure set
     * it back to false.
     */
    internal val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader

    /**
     * Reflect team changed state in UI
     */
    val isTeamChanged: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Every add, remove, captain change or autocomplete sets a value, even when the Boolean is
        // unchanged. Until the first such event there is no value, so the combine pipelines that
        // include isTeamChanged do not run and their labels stay at their start values.
        addSource(teamManager.playerAdded) { value = teamManager.isTeamChanged() }
        addSource(teamManager.playerRemoved) { value = teamManager.isTeamChanged() }
        addSource(teamManager.captainChanged) { value = teamManager.isTeamChanged() }
        addSource(teamManager.autocompleted) { value = teamManager.isTeamChanged() }
    }

    // Available Limitless and WildCard Status
    private var _wildCardStatus: WildCardStatus? = null
    /**
     * Read-only view used by the click handlers. It stays null when
     * refreshWildCardAndLimitlessStates returned early, and both handlers then ignore taps.
     */
    private val wildCardStatus: WildCardStatus? get() = _wildCardStatus

    /**
     * Written only by refreshWildCardAndLimitlessStates. Each write reruns all three label
     * pipelines, and the Limitless one also reruns the autoCompleteButtonEnable check.
     */
    private val _wildCardChipButtonState = MutableLiveData<ChipButtonState>()
    val wildCardChipButtonState: LiveData<ChipButtonState> get() = _wildCardChipButtonState
    private val _limitlessChipButtonState = MutableLiveData<ChipButtonState>()
    val limitlessChipButtonState: LiveData<ChipButtonState> get() = _limitlessChipButtonState
    /**
     * Limitless status for the selected match day, recomputed alongside the wildcard status.
     */
    private var _limitlessStatus: LimitlessBoosterStatus? = null
    private val limitlessStatus: LimitlessBoosterStatus? get() = _limitlessStatus

    /**
     * Carries the success Resource's message, or an empty string when it has none.
     */
    internal val _makeTransferSuccess = MutableLiveData<Event<String>>()
    val makeTransferSuccess: LiveData<Event<String>> get() = _makeTransferSuccess
    internal val _makeTransferError = MutableLiveData<Event<String>>()
    val makeTransferError: LiveData<Event<String>> get() = _makeTransferError

    /**
     * Raised when a failed post's data is MoreThan4PlayerSameTeam; the text comes from the error's
     * message.
     */
    internal val _moreThan4PlayerError = MutableLiveData<Event<String>>()
    val moreThan4PlayerError: LiveData<Event<String>> get() = _moreThan4PlayerError
    /**
     * Raised when a failed post carries no error state at all.
     */
    internal val _nullPlayerError = MutableLiveData<Event<String>>()
    val nullPlayerError: LiveData<Event<String>> get() = _nullPlayerError

    /**
     * Set once in init from the play-off state at that moment.
     */
    private val _poTipText = MutableLiveData<String>()
    val poTipText: LiveData<String> get() = _poTipText

    /**
     * Body text and button label, as produced by qualifiedOrLateOnBoardedMessage, refreshed on
     * each selection count change.
     */
    internal val _qualifiedOrLateOnBoardedValue = MutableLiveData<Pair<String, String>>()
    val qualifiedOrLateOnBoardedValue: LiveData<Pair<String, String>> get() = _qualifiedOrLateOnBoardedValue

    /**
     * Mirrors dataStoreManager.user for as long as the view model lives.
     */
    internal val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user

    // If any warned player there, show warning screen
    private var _warnedPlayers = listOf<Player>()
    /**
     * Recomputed from the selection each time selectedPlayerCount emits;
     * shouldShowTransferWarningScreen reads it.
     */
    val warnedPlayers: List<Player> get() = _warnedPlayers

    /**
     * One-shot popups wrapped in Event, either a warning MessagePopup or a BottomPopup with
     * buttons.
     */
    private val _wildCardAndLimitlessMessagePopups = MutableLiveData<Event<WildcardLimitlessMessage>>()
    val wildCardAndLimitlessMessagePopups: LiveData<Event<WildcardLimitlessMessage>>
        get() = _wildCardAndLimitlessMessagePopups

    /**
     * Holds LabelAndTextColor.DEFAULT until the budget pipeline first emits.
     */
    private val _budgetRemainingTextData = MutableStateFlow(LabelAndTextColor.DEFAULT)
    val budgetRemainingTextData: StateFlow<LabelAndTextColor> get() = _budgetRemainingTextData

    private val _transferRemainingTextData = MutableStateFlow(LabelAndTextColor.DEFAULT)
    val transferRemainingTextData: StateFlow<LabelAndTextColor> get() = _transferRemainingTextData

    /**
     * Null until first computed, and whenever the team or bundle is missing.
     */
    private val _nextButtonData: MutableStateFlow<TransferButtonData?> = MutableStateFlow(null)
    val nextButtonData: StateFlow<TransferButtonData?> get() = _nextButtonData

    /**
     * Reflect AutoComplete button enable state in view
     */
    val autoCompleteButtonEnable: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // These locals are captured by both source lambdas, so each source recomputes using the
        // other's latest value. For example, with a count of 14 and no Limitless the result is
        // true; confirming Limitless then makes it false while the count stays 14.
        var selectedPlayerCount: Int = 0
        var isLimitlessTakenInTemp: Boolean = false

        addSource(teamManager.selectedPlayerCount) { count ->
            selectedPlayerCount = count
            value = (count < 15) && !isLimitlessTakenInTemp
        }
        addSource(limitlessChipButtonState) {
            // Reads the working team's flags rather than the emitted chip state, so both a -1 temp
            // flag and a taken Limitless on the selected match day disable auto-complete.
            isLimitlessTakenInTemp = isLimitlessAppliedInCurrentTransfer()
            value = (selectedPlayerCount < 15) && !isLimitlessTakenInTemp
        }
    }.distinctUntilChanged()

    // Channel to mediate auto complete error messages
    private val _autoCompleteErrorMessage = Channel<MessageData>(1)
    /**
     * The channel holds one unread message, and receiveAsFlow hands each message to a single
     * collector. trySend does not suspend, so a message sent while another is still unread is
     * dropped.
     */
    val autoCompleteErrorMessage: Flow<MessageData>
        get() = _autoCompleteErrorMessage.receiveAsFlow()

    /**
     * The search filter screen's chip row: a chip that can't be played in this transfer (its chip
     * state is disabled: not available, used before or kept for a later match day) is left out,
     * and the row goes when both are.
     */
    val openedWildCardInfo: Flow<Boolean> = wildCardChipButtonState.asFlow().map { it.isDisabled }
    val openedLimitlessCardInfo: Flow<Boolean> = limitlessChipButtonState.asFlow().map { it.isDisabled }

    /** The search filter screen shows auto-complete while the squad has empty places. */
    val autoCompleteButtonVisible: Flow<Boolean> = teamManager.selectedPlayerCount.asFlow().map { it < 15 }

    /** Reviewing the transfer is open when the next step is the transfer summary. */
    val reviewEnabledStream: Flow<Boolean> =
        nextButtonData.map { it?.transferNextButtonState == TransferNextButtonState.NavigateToTransferSummary }

    /** The search filter screen's toolbar carries the transfer title, as the transfer screen's does. */
    val toolbarTitleVisibilityStream: Flow<Boolean> = flowOf(true)

    /**
     * The chip states are refreshed first, so their LiveData already hold values when the label
     * pipelines below start collecting; combine waits for a first value from every source.
     */
    init {
        ogPlayers = _mUserTeam?.players ?: emptyList()
        refreshWildCardAndLimitlessStates()
        observeBudgetChanges()
        observeTransferRemainingChanges()
        observerTransferButtonDataChanges()
        // Collected in viewModelScope, so gameDay follows every emission until the view model is
        // cleared.
        gameState.gameDays.onEach {
            gameDay = it
        }.launchIn(viewModelScope)

        // The list is built off the main thread and assigned back on viewModelScope's dispatcher;
        // no event signals that it has arrived.
        viewModelScope.launch {
            _mRoiPlayer = withContext(Dispatchers.IO) {
                // No config means no request and an empty list. Each player is tagged from the
                // bundle's first match day; with no bundle, lineup status stays off.
                val config = store.config ?: return@withContext emptyList()
                (getROIPlayersUseCase(config).first() ?: emptyList()).map {
                    it.setLateOnBoardOrLineupStatusForPlayer(
                        bundleModel?.firstMatchGdId?.toInt(),
                        null,
                        bundleModel?.showLineUpStatus ?: false,
                        null,
                    )
                }
            }
        }

        // Each of these helpers except updatePoTipText launches a collector that lives as long as
        // viewModelScope.
        updateUser()
        updateLateOnBoardingPlayerList()
        updatePoTipText()
        checkQualifiedOrLateOnBoardedValue()
    }

    /**
     * asFlow emits the current count when collection starts, so the message is computed straight
     * away once the team manager has a count.
     */
    private fun checkQualifiedOrLateOnBoardedValue() {
        viewModelScope.launch {
            // Each change of the count recomputes the message from the current selection.
            teamManager.selectedPlayerCount.asFlow().collect {
                _qualifiedOrLateOnBoardedValue.value = teamManager.qualifiedOrLateOnBoardedMessage(store)
            }
        }
    }

    /**
     * -1 is the value isLimitlessAppliedInCurrentTransfer treats as taken in this transfer. The
     * refresh then republishes both chip states, which reruns the label pipelines and the
     * auto-complete check.
     */
    private fun enabledLimitless() {
        _mUserTeam = _mUserTeam?.copy(isBoosterOneTaken = -1)
        refreshWildCardAndLimitlessStates()
    }

    /**
     * Public counterpart for the wildcard; it is called from the confirm button of the wildcard
     * bottom popup.
     */
    fun enabledWildCard() {
        _mUserTeam = _mUserTeam?.copy(isWildCardTaken = -1)
        refreshWildCardAndLimitlessStates()
    }

    /**
     * && binds tighter than ||, so this is true for a -1 flag, or for a flag of 1 whose wildcard
     * match day equals the selected one. With a flag of 1 on match day 5, selecting 5 gives true
     * and selecting 6 gives false.
     */
    fun isWildCardAppliedInCurrentTransfer(): Boolean {
        return _mUserTeam?.isWildCardTaken == -1 ||
            _mUserTeam?.isWildCardTaken == 1 &&
            _mUserTeam?.userWildCardMatchday == bundleModel?.selectedMatchDayId
    }

    /**
     * Same rule for Limitless, comparing boosterOneMdID with the selected match day.
     */
    private fun isLimitlessAppliedInCurrentTransfer(): Boolean =
        _mUserTeam?.isBoosterOneTaken == -1 ||
            _mUserTeam?.isBoosterOneTaken == 1 &&
            _mUserTeam?.boosterOneMdID == bundleModel?.selectedMatchDayId

    private fun observeBudgetChanges() {
        // The label is rebuilt from the team manager's budget whenever any of the five sources
        // below emits. An active booster on the selected match day shows the unlimited sign
        // whatever the remainder; only an overspent budget turns red.
        suspend fun updateBudgetRemaining(): LabelAndTextColor = withContext(Dispatchers.Default) {
            // Missing team or bundle yields the default label rather than a computed budget.
            val team = userTeam ?: return@withContext LabelAndTextColor.DEFAULT
            val bundle = bundleModel ?: return@withContext LabelAndTextColor.DEFAULT
            val remainingBudget = teamManager.availableBudget(team.teamMaxValue)
            if (team.isBoosterUsedInCurrent(bundle.selectedMatchDayId)) {
                LabelAndTextColor(showInfinity = true, text = "\u221e", textColorResId = R.color.uclfantasy_white)
            } else {
                LabelAndTextColor(
                    showInfinity = false,
                    text = playerViewTextFormatter.formatCurrencyValueString(remainingBudget.toFloat()),
                    textColorResId = if (remainingBudget < 0) R.color.uclfantasy_support04 else R.color.uclfantasy_white,
                )
            }
        }

        viewModelScope.launch {
            // The combined values are ignored. The lambda writes the StateFlow as a side effect
            // and collect() only drives it. Nothing is written until all five sources, including
            // the filter options and isTeamChanged, have emitted once.
            combine(
                wildCardChipButtonState.asFlow(),
                limitlessChipButtonState.asFlow(),
                isTeamChanged.asFlow(),
                filterManager.getFilterOptions().asFlow(),
                teamManager.selectedPlayerCount.asFlow(),
            ) { _, _, _, _, _ ->
                _budgetRemainingTextData.value = updateBudgetRemaining()
            }.collect()
        }
    }

    private fun observeTransferRemainingChanges() {
        // Transfers are counted only when accounting is 1 and no booster is taken for the selected
        // match day; accounting 0 or a booster shows "free". Beyond the free transfers the label
        // shows the penalty points in red (3 left with 5 transferred in: -2 times the penalty).
        suspend fun updateTransferRemaining(): LabelAndTextColor = withContext(Dispatchers.Default) {
            val team = userTeam ?: return@withContext LabelAndTextColor.DEFAULT
            val bundle = bundleModel ?: return@withContext LabelAndTextColor.DEFAULT
            // This check comes before the accounting value test, so a taken booster shows "free"
            // even when accounting is 1.
            if (team.isAccounting == 0 || team.isBoosterTaken(bundle.selectedMatchDayId)) {
                return@withContext LabelAndTextColor(true, store.getTranslation("free"), R.color.uclfantasy_white)
            }
            // Accounting values other than 0 and 1 keep the default label.
            if (team.isAccounting != 1) return@withContext LabelAndTextColor.DEFAULT
            val transfersMade = teamManager.transferredOutAndIn().transferInCount
            // Only transfers in are counted, and a null substitutionsLeft counts as 0. With 3 left
            // and 2 brought in, the label reads "1 free".
            val transfersLeft = (team.substitutionsLeft ?: 0) - transfersMade
            if (transfersLeft >= 0) {
                LabelAndTextColor(
                    false,
                    "%s %s".format(transfersLeft.toString(), store.getTranslation("free")),
                    R.color.uclfantasy_white,
                )
            } else {
                LabelAndTextColor(
                    false,
                    playerViewTextFormatter.formatPtsString(((team.subsNegativePoints ?: 0.0) * transfersLeft).toFloat()),
                    R.color.uclfantasy_support04,
                )
            }
        }

        viewModelScope.launch {
            // Only the two chips and isTeamChanged trigger this, but isTeamChanged emits on every
            // selection event, so each add or remove still rebuilds the label.
            combine(
                wildCardChipButtonState.asFlow(),
                limitlessChipButtonState.asFlow(),
                isTeamChanged.asFlow(),
            ) { _, _, _ ->
                _transferRemainingTextData.value = updateTransferRemaining()
            }.collect()
        }
    }

    private fun observerTransferButtonDataChanges() {
        // Next is offered only when the team was changed and is filled, and either the budget is
        // not overspent or a booster is active on the selected match day; otherwise the search.
        suspend fun getTransferButtonData(): TransferButtonData? = withContext(Dispatchers.Default) {
            val team = userTeam ?: return@withContext null
            val bundle = bundleModel ?: return@withContext null
            // A null teamMaxValue counts as 0.0 here. For example, a changed and filled team with
            // a budget of -1.5 and no booster gets the Search button.
            if (teamManager.isTeamChanged() && teamManager.isTeamFilled() &&
                (teamManager.availableBudget(team.teamMaxValue ?: 0.0) >= 0 ||
                    team.isBoosterUsedInCurrent(bundle.selectedMatchDayId))
            ) {
                TransferButtonData(
                    store.getTranslation("next") { "Next" },
                    TransferNextButtonState.NavigateToTransferSummary,
                )
            } else {
                TransferButtonData(store.getTranslation("viewPlayers") { "Search players" }, TransferNextButtonState.Search)
            }
        }

        viewModelScope.launch {
            // Rebuilt on the same three triggers as the transfer label; reviewEnabledStream
            // derives from the result.
            combine(
                wildCardChipButtonState.asFlow(),
                limitlessChipButtonState.asFlow(),
                isTeamChanged.asFlow(),
            ) { _, _, _ ->
                _nextButtonData.value = getTransferButtonData()
            }.collect()
        }
    }

    private fun refreshWildCardAndLimitlessStates() {
        // Returns without touching either chip LiveData when the team or bundle is missing, which
        // also keeps every pipeline that waits on the chips from running.
        val sUserTeam = _mUserTeam ?: return
        val sBundleModel = bundleModel ?: return
        _wildCardStatus = getWildcardStatus(sUserTeam, sBundleModel.selectedMatchDayId)
        // Current and temp use show the _active label as SELECTED. USED_IN_BEFORE and USED_IN_NEXT
        // pass a fourth true argument that NOT_AVAILABLE does not.
        _wildCardChipButtonState.value = when (_wildCardStatus) {
            WildCardStatus.AVAILABLE -> ChipButtonState(store.getTranslation("wildcard"), ButtonState.NORMAL, false)
            WildCardStatus.USED_IN_CURRENT -> ChipButtonState(store.getTranslation("wildcard_active"), ButtonState.SELECTED, false)
            WildCardStatus.USED_IN_CURRENT_TEMP -> ChipButtonState(store.getTranslation("wildcard_active"), ButtonState.SELECTED, false)
            WildCardStatus.USED_IN_BEFORE -> ChipButtonState(store.getTranslation("wildcard"), ButtonState.NORMAL, true, true)
            WildCardStatus.USED_IN_NEXT -> ChipButtonState(store.getTranslation("wildcard"), ButtonState.NORMAL, true, true)
            WildCardStatus.NOT_AVAILABLE -> ChipButtonState(store.getTranslation("wildcard"), ButtonState.NORMAL, true)
            null -> null
        }
        // Limitless uses the same mapping pattern with its own translation keys.
        _limitlessStatus = getBoosterStatus(sUserTeam, sBundleModel.selectedMatchDayId)
        _limitlessChipButtonState.value = when (_limitlessStatus) {
            LimitlessBoosterStatus.AVAILABLE -> ChipButtonState(store.getTranslation("limitless"), ButtonState.NORMAL, false)
            LimitlessBoosterStatus.USED_IN_CURRENT -> ChipButtonState(store.getTranslation("limitless_active"), ButtonState.SELECTED, false)
            LimitlessBoosterStatus.USED_IN_CURRENT_TEMP -> ChipButtonState(store.getTranslation("limitless_active"), ButtonState.SELECTED, false)
            LimitlessBoosterStatus.USED_IN_BEFORE -> ChipButtonState(store.getTranslation("limitless"), ButtonState.NORMAL, true, true)
            LimitlessBoosterStatus.USED_IN_NEXT -> ChipButtonState(store.getTranslation("limitless"), ButtonState.NORMAL, true, true)
            LimitlessBoosterStatus.NOT_AVAILABLE -> ChipButtonState(store.getTranslation("limitless"), ButtonState.NORMAL, true)
            null -> null
        }
    }

    private fun updateLateOnBoardingPlayerList() {
        viewModelScope.launch {
            // Each emission refilters the whole selection, so removing the last late on-boarded
            // player empties the list.
            teamManager.selectedPlayerCount.asFlow().collect {
                // Late on-boarded players in the selection are warned about before the transfer
                _warnedPlayers = teamManager.selectedPlayers.filter { player -> player.isLateOnBoarded }
            }
        }
    }

    private fun updatePoTipText() {
        // Evaluated once in init; a later change in play-off state does not update the tip.
        _poTipText.value = if (gameState.isLatestOpenMatchDayInPlayOffs()) {
            store.getTranslation("transfer_po_tips") {
                "Remember: unlimited free transfers before the play-offs \u2013 and again for the round of 16!"
            }
        } else {
            store.getTranslation("transferTips") {
                "TIP: Did you know you can make changes up until the first match in the matchday begins?"
            }
        }
    }

    private fun updateUser() {
        viewModelScope.launch {
            dataStoreManager.user.collect {
                _user.value = it
            }
        }
    }

    /**
     * When Limitless applies to this transfer, the tap returns before tracking. Otherwise it is
     * tracked whether auto-complete succeeds or fails.
     */
    fun autoCompleteClick(screenParams: Bundle) {
        if (isLimitlessAppliedInCurrentTransfer()) {
            return
        }
        when (val result = teamManager.autoCompleteV2(roiPlayers)) {
            is AutoCompleteResult.Failure -> {
                // Only a failure produces a message; success relies on the team manager's own
                // events to update the views.
                _autoCompleteErrorMessage.trySend(
                    MessageData.warning(result.message, R.drawable.uclfantasy_ic_warning_euro),
                )
            }

            AutoCompleteResult.Success -> Unit
        }
        track.event("Auto Complete", EventName.Transfer, false, screenParams)
    }

    // If Limitless is used in the current transfer, Wildcard can't be taken
    fun handleWildCardBtnClick(screenParams: Bundle) {
        // Taps are ignored until both statuses exist, because the branches below compare both.
        if (wildCardStatus == null || limitlessStatus == null) {
            return
        }
        // Branch order: the wildcard's own used states come first, then an active Limitless, then
        // the confirm popup for an available wildcard. USED_IN_NEXT and NOT_AVAILABLE reach the
        // final branch.
        if (wildCardStatus == WildCardStatus.USED_IN_BEFORE || wildCardStatus == WildCardStatus.USED_IN_CURRENT || wildCardStatus == WildCardStatus.USED_IN_CURRENT_TEMP) {
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(
                        store.getTranslation("usedWildCard"),
                        R.drawable.uclfantasy_ic_popup_wildcard,
                        R.drawable.uclfantasy_ic_exclamation,
                    ),
                ),
            )
            return
        } else if (limitlessStatus == LimitlessBoosterStatus.USED_IN_CURRENT || limitlessStatus == LimitlessBoosterStatus.USED_IN_CURRENT_TEMP) {
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(
                        store.getTranslation("limitCardUsedNoWildCard"),
                        R.drawable.uclfantasy_ic_popup_limitless,
                        R.drawable.uclfantasy_ic_exclamation,
                    ),
                ),
            )
            return
        } else if (wildCardStatus == WildCardStatus.AVAILABLE) {
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.BottomPopup(
                    icon = R.drawable.uclfantasy_ic_popup_wildcard,
                    title = store.getTranslation("wildCardConfirmTitleMessage"),
                    desc = store.getTranslation("wildCardConfirmMessage"),
                    cautionMessage = store.getTranslation("wildCardConfirmAlertMessage").toWarningUnicodeString(),
                    buttonPrimary = PopupButton(store.getTranslation("activateWildcard")) {
                        // Track Confirm Wildcard usage & updated Wildcard chip button state
                        track.event(
                            "Booster Confirm - Wildcard",
                            EventName.Transfer,
                            false,
                            screenParams,
                        )
                        // The wildcard is marked only from this primary button; the secondary
                        // button and dismissal leave the team unchanged.
                        enabledWildCard()
                    },
                    buttonSecondary = PopupButton(store.getTranslation("notNowBtn")) {
                        // No-op
                    },
                ),
            )
            return
        } else {
            // Reads the bundle's original team, not _mUserTeam. Accounting 0 with a wildcard never
            // taken gets the first-match-day explanation instead of the used-wildcard warning.
            bundleModel?.userTeam?.let { userTeam ->
                if (userTeam.isAccounting == 0 && bundleModel.userTeam?.isWildCardTaken == 0) {
                    _wildCardAndLimitlessMessagePopups.value = Event(
                        WildcardLimitlessMessage.BottomPopup(
                            icon = R.drawable.uclfantasy_ic_popup_wildcard,
                            title = store.getTranslation("boosterWildcardMessageFirstMdTitle"),
                            desc = store.getTranslation("boosterWildcardMessageFirstMd"),
                            buttonPrimary = PopupButton(store.getTranslation("gotIt")) {},
                        ),
                    )
                    return
                }

            }

            // Every other status reaching this branch, such as USED_IN_NEXT, is shown the
            // used-wildcard warning.
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(
                        store.getTranslation("usedWildCard"),
                        R.drawable.uclfantasy_ic_popup_wildcard,
                        R.drawable.uclfantasy_ic_exclamation,
                    ),
                ),
            )
            return
        }
    }

    // If Wildcard is used in the current transfer, Limitless can't be taken
    fun handleLimitlessCardBtnClick(screenParams: Bundle) {
        // Same guard as the wildcard handler; no popup is shown without both statuses.
        if (wildCardStatus == null || limitlessStatus == null) {
            return
        }
        // The Limitless checks its own used states first. The wildcard blocks it only when the
        // wildcard is current or temp, and Limitless USED_IN_NEXT reaches the final branch.
        if (limitlessStatus == LimitlessBoosterStatus.USED_IN_BEFORE || limitlessStatus == LimitlessBoosterStatus.USED_IN_CURRENT || limitlessStatus == LimitlessBoosterStatus.USED_IN_CURRENT_TEMP) {
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(
                        store.getTranslation("usedLimitCard"),
                        R.drawable.uclfantasy_ic_popup_limitless,
                        R.drawable.uclfantasy_ic_exclamation,
                    ),
                ),
            )
            return
        } else if (wildCardStatus == WildCardStatus.USED_IN_CURRENT || wildCardStatus == WildCardStatus.USED_IN_CURRENT_TEMP) {
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(
                        store.getTranslation("wildcardUsedNoLimitCard"),
                        R.drawable.uclfantasy_ic_popup_limitless,
                        R.drawable.uclfantasy_ic_exclamation,
                    ),
                ),
            )
            return
        } else if (limitlessStatus == LimitlessBoosterStatus.AVAILABLE) {
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.BottomPopup(
                    icon = R.drawable.uclfantasy_ic_popup_limitless,
                    title = store.getTranslation("LimitLessConfirmTitleMessage"),
                    desc = store.getTranslation("limitLessConfirmMessage"),
                    cautionMessage = store.getTranslation("limitLessConfirmAlertMessage").toWarningUnicodeString(),
                    buttonPrimary = PopupButton(store.getTranslation("activateLimitless")) {
                        // Track Confirm Limitless usage & updated Limitless chip button state
                        track.event(
                            "Booster Confirm - Limitless",
                            EventName.Transfer,
                            false,
                            screenParams,
                        )
                        // Limitless is set to -1 only from this confirm button, after the tracking
                        // event.
                        enabledLimitless()
                    },
                    buttonSecondary = PopupButton(store.getTranslation("notNowBtn")) {
                        // No-op
                    },
                ),
            )
            return
        } else {
            // Unlike the wildcard branch, this checks isBoosterOneActive rather than isAccounting,
            // together with the bundle team's isBoosterOneTaken being 0.
            bundleModel?.userTeam?.let { userTeam ->
                if (userTeam.isBoosterOneActive == 0 && bundleModel.userTeam?.isBoosterOneTaken == 0) {
                    _wildCardAndLimitlessMessagePopups.value = Event(
                        WildcardLimitlessMessage.BottomPopup(
                            icon = R.drawable.uclfantasy_ic_popup_limitless,
                            title = store.getTranslation("boosterLimitLessMessageFirstMdTitle"),
                            desc = store.getTranslation("boosterLimitLessMessageFirstMd"),
                            buttonPrimary = PopupButton(store.getTranslation("gotIt")) {},
                        ),
                    )
                    return
                }

            }

            // Remaining statuses, such as NOT_AVAILABLE when not on the first match day, get the
            // used-Limitless warning.
            _wildCardAndLimitlessMessagePopups.value = Event(
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(
                        store.getTranslation("usedLimitCard"),
                        R.drawable.uclfantasy_ic_popup_limitless,
                        R.drawable.uclfantasy_ic_exclamation,
                    ),
                ),
            )
            return
        }
    }

    /**
     * False when the selected match day equals fttourmdid. Otherwise it is false only if the
     * config's unlimited list contains the team's mdid. A null config or list makes the contains
     * check null, so the result is true.
     */
    fun isAdditionTransferTextVisible(): Boolean {
        val currentMatchDayId = bundleModel?.selectedMatchDayId
        if (currentMatchDayId != userTeam?.fttourmdid) {
            val unlimitedTransferMDs = store.config?.unlimitedTransferMDs
            if (unlimitedTransferMDs?.contains(userTeam?.mdid) == true) {
                return false
            }
            return true
        }
        return false
    }

    fun makeTransfer() {
        viewModelScope.launch {

            // Without a working team nothing is posted and no loader or error event fires.
            val selectedTeam = _mUserTeam ?: return@launch
            val selectedPlayers = teamManager.selectedPlayers

            // Takes the first player with isCaptain 1.
            val captain = selectedPlayers.find {
                it.isCaptain == 1
            }
            // The bench order and lineup come from the same sorted list, so index i of each refers
            // to the same player.
            val sortedPlayers = selectedPlayers.sortedBy { it.benchPosition }
            val benchOrder = sortedPlayers.map { it.benchPosition }
            val lineup = sortedPlayers.map { it.id }

            val constraint = store.config

            // A missing stored user, missing captain or missing maxFormationCompId also ends the
            // call silently, before any loader is shown.
            val u = dataStoreManager.user.first() ?: return@launch
            if (captain == null) return@launch
            val maxFormationCompId = constraint?.maxFormationCompId ?: return@launch
            // The booster id is 1 when Limitless goes with this transfer; gdCompId carries the
            // config's maximum formation and mdCompId the team's own; optType 1 is the season.
            val postSelectedTeam = UserTeamModel(
                if (isBoosterOneTakenInTemp(selectedTeam)) 1 else 0,
                captain.id,
                u.favTeamId.toIntOrNull() ?: 0,
                store.constraints?.gamedayId ?: 0,
                maxFormationCompId,
                benchOrder,
                lineup,
                if (selectedTeam.userWildCardMatchday == bundleModel?.selectedMatchDayId ||
                    isWildcardTakenInTemp(selectedTeam)
                ) 1 else 0,
                FantasyCalmeTraConstant.languageCode,
                bundleModel?.selectedMatchDayId ?: 0,
                findFormationId(teamManager.selectedPlayers),
                1,
                bundleModel?.selectedPhaseId ?: 0,
                constraint.platformIdAndroid ?: 3,
                u.teamName,
            )

            // The same model goes to postBooster when Limitless is taken in temp, and to
            // postTransfer otherwise.
            val flow = when (isBoosterOneTakenInTemp(selectedTeam)) {
                true -> postBooster(postSelectedTeam)
                false -> postTransfer(postSelectedTeam)
            }

            // Loading shows the loader; every other state hides it. A failure is routed by its
            // data: a generic error, too many players of one club, or none (the null-player one).
            flow.collect { value ->
                when (value) {
                    is Resource.Loading -> _showLoader.value = true
                    is Resource.Success -> {
                        _makeTransferSuccess.value = Event(value.message ?: "")
                        _showLoader.value = false
                    }
                    else -> {
                        // The failure's data selects which error LiveData fires; each event
                        // carries the error message or an empty string.
                        when (value.data) {
                            GameplayErrorState.Generic -> _makeTransferError.value = Event(value.error?.message ?: "")
                            GameplayErrorState.MoreThan4PlayerSameTeam ->
                                _moreThan4PlayerError.value = Event(value.error?.message ?: "")
                            null -> _nullPlayerError.value = Event(value.error?.message ?: "")
                        }
                        _showLoader.value = false
                    }
                }
            }
        }
    }

    /**
     * True when any selected player is late on-boarded, as last computed on a selection count
     * change.
     */
    fun shouldShowTransferWarningScreen(): Boolean {
        return warnedPlayers.isNotEmpty()
    }
}

/**
 * The review warning's body and button label for the current selection. Branch order matters:
 * with no late-onboarded players the play-offs warning wins even if PO_QUALIFIED players are
 * selected. The late-onboard body is used only when no selected player is PO_QUALIFIED; when both
 * kinds are selected the body is empty.
 */
internal fun TeamManager.qualifiedOrLateOnBoardedMessage(store: Store): Pair<String, String> {
    val newLateOnboards = selectedPlayers.filter { it.isLateOnBoarded }
    val poQualifiedPlayers = selectedPlayers.filter { it.playerStatus == PlayerStatusEnum.PO_QUALIFIED }
    return when {
        newLateOnboards.isEmpty() -> Pair(
            store.getTranslation("transfer_warning_body") {
                "Some clubs skip the play-offs. Remember you have unlimited free transfers this MD \u2013 and again for the round of 16!"
            },
            store.getTranslation("transfer_warning_ctn_btn") { "Continue" },
        )

        poQualifiedPlayers.isEmpty() -> Pair(
            store.getTranslation("lateOnboardBody")
                .replace("{{matchdayId}}", store.constraints?.matchdayId?.toString() ?: ""),
            store.getTranslation("ct_check_team_create_team_btn"),
        )

        else -> Pair("", store.getTranslation("ct_check_team_create_team_btn"))
    }
}
