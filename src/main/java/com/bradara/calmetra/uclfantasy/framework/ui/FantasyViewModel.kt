/*
 * Acts as the activity-wide hub for the fantasy game screens. It polls a status value to trigger
 * full data refreshes, fetches game days once a user with a team is present, and prefetches the
 * player list for the newest matchday. It also hands screens the results of transfers,
 * substitutions, league and team-name changes through LiveData wrapped in Event. Refresh outcomes
 * go out on burstEvent, and the game-initialized flag is kept in a companion flow mirrored into
 * saved state. Network-status and live-points polling are driven by the UI through register/start
 * and stop calls, which this class forwards to its helpers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.interactor.FetchPlayers
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays
import com.bradara.calmetra.uclfantasy.business.interactor.IngestDefaultTranslationUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.mixed.PollMixed
import com.bradara.calmetra.uclfantasy.business.interactor.refresh.RefreshGameCreateFlowUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.refresh.RefreshGameDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.refresh.RefreshGameManageFlowUseCase
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatusTracker
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Injected by Hilt, so each Activity or navigation graph owning it gets one instance, while the
 * companion flag below is shared across every instance.
 */
@HiltViewModel
class FantasyViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val pollMixed: PollMixed,
    private val networkStatusTracker: NetworkStatusTracker,
    private val fetchPlayer: FetchPlayers,
    private val refreshGameDataUseCase: RefreshGameDataUseCase,
    private val refreshGameCreateFlowUseCase: RefreshGameCreateFlowUseCase,
    private val refreshGameManageFlowUseCase: RefreshGameManageFlowUseCase,
    val store: Store,
    val preferenceManager: PreferenceManager,
    val getGameDays: GetGameDays,
    val menuItemDataHelper: MenuItemDataHelper,
    private val bustEndpointUseCase: BustEndpointUseCase,
    private val livePlayerPointPollingHelper: LivePlayerPointPollingHelper,
    private val ingestDefaultTranslationUseCase: IngestDefaultTranslationUseCase
) : ViewModel() {

    companion object{
        private const val TAG = "FantasyViewModel"
        private const val EXTRA_NAVIGATED_TO_SPLASH = "navigated_to_splash"
        private const val IS_GAME_INITIALIZED = "is_game_initialized"
        /**
         * Because it lives in the companion object, this flow is held once per process rather than
         * per ViewModel, so every instance reads and writes the same value.
         */
        private val _isGameInitialized = MutableStateFlow<Boolean>(false)
        val isGameInitialized: MutableStateFlow<Boolean> get() = _isGameInitialized
    }

    /**
     * The getter reads straight from the saved state handle on each access, so the value survives
     * process recreation and is false when nothing was saved yet.
     */
    var isNavigatedToSplash: Boolean = savedStateHandle[EXTRA_NAVIGATED_TO_SPLASH] ?: false
        get() = savedStateHandle[EXTRA_NAVIGATED_TO_SPLASH] ?: false
        set(value) {
            field = value
            savedStateHandle[EXTRA_NAVIGATED_TO_SPLASH] = value
        }

    /**
     * Held so that startMixedPolling can cancel a previous poll and keep at most one running.
     */
    private var mixedPollingJob: Job? = null
    /**
     * Shared by refreshCreate and refreshManage, so starting either one cancels whichever refresh
     * is still in flight.
     */
    private var refreshJob: Job? = null
    private val _burstEvent = MutableLiveData<Event<BurstEvent>>()
    val burstEvent : LiveData<Event<BurstEvent>> get() = _burstEvent
    var transferTeamPitchMeasurement: Pair<Int, Int>? = null
    var myTeamPitchMeasurement: Pair<Int, Int>? = null
    private val _transferResult = MutableLiveData<Event<TransferResult>>()
    private val _subsResult = MutableLiveData<Event<SubstitutionResult>>()
    private val _deleteLeagueResult = MutableLiveData<Event<String>>()
    val deleteLeagueResult: LiveData<Event<String>> = _deleteLeagueResult
    private val _leaveLeagueResult = MutableLiveData<Event<String>>()
    val leaveLeagueResult: LiveData<Event<String>> = _leaveLeagueResult

    private val _leagueSettingChangesResult = MutableLiveData<Event<LeagueSettingChangesResult>>()
    val leagueSettingChangesResult: LiveData<Event<LeagueSettingChangesResult>> =
        _leagueSettingChangesResult
    private val _updateTeamNameResult = MutableLiveData<Event<Boolean>>()
    val updateTeamNameResult: LiveData<Event<Boolean>> = _updateTeamNameResult

    val networkStatus: StateFlow<NetworkStatus> = networkStatusTracker.networkStatus

    val transferResult: LiveData<Event<TransferResult>> get() = _transferResult

    private val _refreshOverview = MutableLiveData<Event<Boolean>>()

    val refreshOverview: LiveData<Event<Boolean>> = _refreshOverview

    val subsResult: LiveData<Event<SubstitutionResult>> get() = _subsResult
    /**
     * Child of the user-collection coroutine; replaced each time a qualifying user arrives so only
     * one game-days collection is active.
     */
    private var gameDaysCollectJob: Job? = null
    private var isNetworkStatusListenerAttachedOnce = false


    fun ingestDefaultTranslations(gameVersion: String) {
        viewModelScope.launch {
            ingestDefaultTranslationUseCase(gameVersion)
        }
    }


    /**
     * LiveData.value must be set on the main thread, so these setters are meant to be called from
     * UI code or main-dispatched coroutines.
     */
    fun setDeleteLeagueResult(message: String) {
        _deleteLeagueResult.value = Event(message)
    }

    fun setLeagueSettingChangesResult(leagueSettingChangesResult: LeagueSettingChangesResult) {
        _leagueSettingChangesResult.value = Event(leagueSettingChangesResult)
    }

    fun setLeaveLeagueResult(message: String) {
        _leaveLeagueResult.value = Event(message)
    }

    fun setUpdateTeamNameResult(result: Boolean) {
        _updateTeamNameResult.value = Event(result)
    }

    fun setTransferResult(transferResult: TransferResult) {
        _transferResult.value = Event(transferResult)
    }

    fun setSubstitutionResult(substitutionResult: SubstitutionResult) {
        _subsResult.value = Event(substitutionResult)
    }

    init {
        // Restores the shared flag from saved state first, so a recreated ViewModel does not
        // report an initialized game it never set up.
        _isGameInitialized.value = savedStateHandle[IS_GAME_INITIALIZED] ?: false
        fetchGameDaysWhenUserLoggedIn()
        // Every non-null game-days emission re-runs the player prefetch; the prefetch itself
        // decides whether any network work is needed.
        preferenceManager.gameDaysData.onEach { gameDaysData ->
            gameDaysData?.let {
                fetchLatestMatchDayPlayerList(it)
            }
        }.launchIn(viewModelScope)
    }

    fun setIsGameInitialized(isInitialized: Boolean) {
        _isGameInitialized.value = isInitialized
        // Written to both places so the companion flow stays in step with what init will restore
        // after process recreation.
        savedStateHandle[IS_GAME_INITIALIZED] = isInitialized
    }

    private fun fetchGameDaysWhenUserLoggedIn() {
        viewModelScope.launch {
            // distinctUntilChangedBy on the key means the check below re-runs only when the user
            // key changes, including changes to or from null, and not when other user fields
            // change.
            preferenceManager.user
                .distinctUntilChangedBy { it?.key }
                .collect { user ->
                    if (user != null && user.isTeamExists == 1 && store.config != null) {
                        gameDaysCollectJob?.cancel()
                        gameDaysCollectJob = launch {
                            Logger.i("Fetching GameDays")
                            // The flow is collected only for its side effects; its values are
                            // discarded here.
                            getGameDays(true).collect()
                        }
                    }else{
                        // A null user, no team or missing config stops any running game-days
                        // collection.
                        gameDaysCollectJob?.cancel()
                    }
                }
        }
    }

    fun startMixedPolling() {
        mixedPollingJob?.cancel()
        mixedPollingJob = viewModelScope.launch {
            // The stored value seeds the comparison, with -1 when nothing is stored, so a value
            // already handled before this poll started does not trigger a refresh.
            var lastSeen = preferenceManager.mixedPreferences.first() ?: -1
            pollMixed()
                .filter { it != -1 }           // skip -1 values
                .collect { incoming ->
                    Logger.i("startMixedPolling: from network:$incoming ; from local:$lastSeen")
                    // Example: lastSeen is 5 and the poll emits 6, so the preference becomes 6,
                    // the endpoint is busted, and a refresh runs; on Failure lastSeen stays 5 and
                    // the next emission of 6 repeats the work.
                    if (incoming != lastSeen) {
                        Logger.i("Refresh game data")
                        // The preference is written before the refresh result is known, so the
                        // stored value can run ahead of lastSeen after a failure.
                        preferenceManager.setMixedPreferences(incoming)
                        bustEndpointUseCase(PostEndpointSlug.BUST_AFTER_STATUS_CHANGE)
                        when (refreshGameDataUseCase.invoke()) {
                            RefreshGameDataUseCase.UseCaseResult.Failure -> {
                                // viewModelScope runs on the main dispatcher, so setting
                                // LiveData.value here is allowed.
                                _burstEvent.value = Event(BurstEvent.Failed)
                            }
                            RefreshGameDataUseCase.UseCaseResult.Success -> {
                                _burstEvent.value = Event(BurstEvent.Success(BurstType.MIXED))
                                // lastSeen advances only on success, so a failed refresh is tried
                                // again on the next poll.
                                lastSeen = incoming
                            }
                        }
                    }
                }
        }
    }

    private fun fetchLatestMatchDayPlayerList(gameDay: GameDay) {
        Logger.i("fetchLatestMatchDayPlayerList: ")
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the first mdDetails key parsed as an Int, falling back to the current matchday
            // from constraints when there are no keys or the key is not numeric.
            val selectedGD = gameDay.mdDetails.keys.firstOrNull()?.toIntOrNull() ?: store.constraints?.matchdayId
            val selectedGdToPlayersIsPrefetched =
                preferenceManager.getPlayerListMdId().first()

            when {
                // The current matchday needs no prefetch here; when both sides are null this
                // branch also matches, so nothing is fetched.
                selectedGD == store.constraints?.matchdayId -> {

                }

                // Skips the fetch when this matchday's players were already stored by an earlier
                // pass.
                selectedGD == selectedGdToPlayersIsPrefetched -> {

                }

                else -> {
                    // Without a tour id the fetch cannot be built, so the coroutine ends without
                    // recording a matchday.
                    val tourId = store.config?.TOURID ?: return@launch
                    fetchPlayer(
                        selectedGD ?: return@launch,
                        tourId.toString(),
                        true
                    ).firstOrNullNonLoading()
                    // Example: keys {"7"}, current matchday 6, prefetched 5, so players for 7 are
                    // fetched and 7 is stored, and the next emission for 7 takes the second
                    // branch.
                    preferenceManager.setPlayerListMdId(
                        selectedGD
                    )
                }
            }
        }
    }



    fun refreshCreate() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            when (refreshGameCreateFlowUseCase.invoke()) {
                RefreshGameCreateFlowUseCase.UseCaseResult.Success -> {
                    _burstEvent.value = Event(BurstEvent.Success(BurstType.PULL_TO_REFRESH))
                }

                RefreshGameCreateFlowUseCase.UseCaseResult.Failure -> {
                    _burstEvent.value = Event(BurstEvent.Failed)
                }
            }
        }
    }

    fun refreshManage() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            when (refreshGameManageFlowUseCase.invoke()) {
                RefreshGameManageFlowUseCase.UseCaseResult.Success -> {
                    _burstEvent.value = Event(BurstEvent.Success(BurstType.PULL_TO_REFRESH))
                }

                RefreshGameManageFlowUseCase.UseCaseResult.Failure -> {
                    _burstEvent.value = Event(BurstEvent.Failed)
                }
            }
        }
    }

    fun refreshOverview() {
        _refreshOverview.value = Event(true)
    }

    fun startLivePlayerPointPolling() {
        livePlayerPointPollingHelper.startLivePlayerPointPolling()
    }

    fun stopLivePlayerPointPolling() {
        livePlayerPointPollingHelper.stopLivePlayerPointPolling()
    }

    fun registerNetworkStatusCallback() {
        viewModelScope.launch {
            if (!isNetworkStatusListenerAttachedOnce) {
                isNetworkStatusListenerAttachedOnce = true
                // Only the first registration waits 1500 ms before attaching; later calls register
                // at once.
                delay(1500)
            }
            networkStatusTracker.register()
        }
    }

    fun unregisterNetworkStatusCallback() {
        networkStatusTracker.unregister()
    }
    override fun onCleared() {
        // Resets the process-wide flag as well as saved state, so any other live instance also
        // sees the game as not initialized.
        setIsGameInitialized(false)
        livePlayerPointPollingHelper.cancelAllJobs()
        isNetworkStatusListenerAttachedOnce = false
        super.onCleared()
    }
    /**
     * Delivered to screens through transferResult; NoChanges carries no message.
     */
    sealed class TransferResult {
        data class Success(val message: String) : TransferResult()
        data class Error(val message: String) : TransferResult()
        object NoChanges : TransferResult()
    }

    sealed class SubstitutionResult {
        data class Success(val message: String) : SubstitutionResult()
        data class Error(val message: String) : SubstitutionResult()
        object NoChanges : SubstitutionResult()
    }

    /**
     * Carries the league name and member count reported through leagueSettingChangesResult.
     */
    data class LeagueSettingChangesResult(
        val leagueName: String,
        val members: Int
    )
}
