/*
 * Drives the overview screen's state. When the observed lifecycle owner starts, onStart refreshes
 * all cache busters and dispatches RefreshLandingPage, which handleEvent routes to
 * getQuizLandingPageList. That method cancels any earlier load and sets the loading or refreshing
 * flag. It then re-requests the card list every time the notification-card visibility flow emits,
 * and writes the cards, a one-entry menu and the kebab-menu config flag into state. A failure only
 * clears the flags, so previously loaded cards stay visible. A separate helper settles an
 * interrupted quiz and emits an effect to open its result.
 */
package com.bradara.calmetra.quizcore.overview.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.model.DropDownItem
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizUseCase
import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewItem
import com.bradara.calmetra.quizcore.overview.business.interactor.GetOverviewCardList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 *  This [OverviewViewModel]  handle the overview  MVI.
 */
@HiltViewModel
class OverviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getOverviewCardList: GetOverviewCardList,
    val store: Store,
    private val sessionCache: SessionCache,
    private val quizAttemptCache: QuizAttemptCache,
    private val settleQuizUseCase: SettleQuizUseCase
) :
    BaseViewModel<OverviewContract.Event, OverviewContract.State, OverviewContract.Effect>(
        savedStateHandle
    ),
    DefaultLifecycleObserver {

    private val TAG = "OverViewModel"

    /**
     * Holds the running list load, so that each new request can cancel it and only one collector
     * writes state at a time.
     */
    private var overviewListJob: Job? = null

    /**
     * A flow of notification-card visibility; each value it emits triggers a fresh card-list
     * request inside getQuizLandingPageList.
     */
    private val showNotificationCard = store.isNotificationCardVisible

    private fun getQuizLandingPageList(isRefresh: Boolean = false) {
        // Cancelling first stops the previous collector; otherwise repeated refreshes would stack
        // collectors that all keep writing state.
        overviewListJob?.cancel()
        overviewListJob = null
        // The full loader shows only on a first, non-pull load: an empty list with isRefresh=false
        // gives true, while a refresh or an already filled list gives false, so the refresh
        // indicator or the existing cards stay visible.
        val showLoader = uiState.landingPageList.isEmpty() && !isRefresh
        setState {
            copy(
                isRefreshing = isRefresh,
                isLoading = showLoader
            )
        }

        overviewListJob = viewModelScope.launch {
            val isLoggedIn = SessionCache.isUserLogIn.value
            // collectLatest cancels the in-flight card request when visibility changes, so results
            // for an outdated visibility value never reach state; the first argument of the
            // request below is true for a signed-out user.
            showNotificationCard.collectLatest { isShowNotificationVisible ->
                getOverviewCardList(
                    CalmeTraAuthManager.isLoggedIn().not(),
                    isShowNotificationVisible
                ).collect {
                    // A failure keeps the previously loaded list and only ends the loading and
                    // refreshing indicators.
                    when (it) {
                        is UseCaseResult.Failure -> {
                            setState { clearStateFlagsOnFailure(this) }
                        }
                        is UseCaseResult.Success -> {
                            // The more menu always holds a single Leaderboards entry, rebuilt on
                            // every success.
                            val array: List<DropDownItem> = listOf(
                                DropDownItem(
                                    "Leaderboards"
                                )
                            )
                            // The lists and the kebab flag are set first and the flags are cleared
                            // in a second update; isKebabMenu is read from the store's config at
                            // this moment and is null when getConfig returns null.
                            setState { copyStateWithLists(array, it.data.toList(), this@OverviewViewModel, this) }
                            setState { clearStateFlags(this) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the attempt as settled with KILLED_APP. On success it clears cached play data before
     * emitting OpenPreviousResult with the same ids; on failure it emits nothing.
     */
    private fun settleUnFinishedQuiz(gameDayId: Int, gameId: String, attemptID: Int) {
        viewModelScope.launch {
            when (
                val response = settleQuizUseCase(
                    gameId, attemptID, gameDayId, SettleQuizStateTypeEnum.KILLED_APP
                )
            ) {
                is UseCaseResult.Failure -> {
                }
                is UseCaseResult.Success -> {
                    /* clearing game data */
                    quizAttemptCache.clearGamePlayData()
                    setEffect {
                        OverviewContract.Effect.OpenPreviousResult(gameDayId = gameDayId, attemptId = attemptID, gameId = gameId)
                    }
                }
            }
        }
    }

    /**
     * Started from init, this collector runs in viewModelScope until the ViewModel is cleared.
     */
    private fun userSession() {
        viewModelScope.launch {
            sessionCache.activeSession.collectLatest { }
        }
    }

    /**
     * Opens or closes the already-played sheet; calling it with the default false closes it.
     */
    fun userAlreadyPlayerQuizScreenState(alreadyPlayed: Boolean = false) {
        setState {
            applyAlreadyPlayedState(alreadyPlayed, this)
        }
    }

    /**
     * Pure reducers passed to setState; each returns a copy of the given state and leaves the
     * fields it does not set unchanged.
     */
    companion object {
        private fun applyAlreadyPlayedState(

            value: Boolean,
            state: OverviewContract.State
        ): OverviewContract.State {
            return state.copy(
                isUserAlreadyPlayerSheetOpen = value
            )
        }

        private fun copyStateWithLists(
            array: List<DropDownItem>,
            data: List<OverviewItem>,
            model: OverviewViewModel,
            Temp_State: OverviewContract.State
        ): OverviewContract.State {
            return Temp_State.copy(
                moreMenuItem = array,
                landingPageList = data,
                isKebabMenu = model.store.getConfig()?.isShowKebabMenu
            )
        }

        private fun clearStateFlags(Temp_State: OverviewContract.State): OverviewContract.State {
            return Temp_State.copy(
                isRefreshing = false,
                isLoading = false
            )
        }

        /**
         * Applies the same reset as clearStateFlags, on the failure path.
         */
        private fun clearStateFlagsOnFailure(Temp_State: OverviewContract.State): OverviewContract.State {
            return Temp_State.copy(
                isRefreshing = false,
                isLoading = false
            )
        }
    }

    override fun createInitialState(): OverviewContract.State = OverviewContract.State()

    init {
        userSession()
    }

    /**
     * With refreshBuster=true, the top-ranking buster is refreshed and the list reloads as a pull
     * refresh; with false, the buster is left alone and the reload may show the full loader.
     */
    override fun handleEvent(event: OverviewContract.Event) {
        when (event) {
            is OverviewContract.Event.RefreshLandingPage -> {
                if (event.refreshBuster) {
                    BusterData.refreshBuster(GetEndpointPath.LANDING_PAGE_TOP_RANKING)
                }
                getQuizLandingPageList(event.refreshBuster)
            }
        }
    }



    /**
     * Runs each time the observed owner starts, so returning to the screen resets every buster and
     * reloads the list without the refresh indicator.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Refresh all buster
        BusterData.refreshAllBuster()
        // Load recent data
        setEvent(OverviewContract.Event.RefreshLandingPage(false))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
