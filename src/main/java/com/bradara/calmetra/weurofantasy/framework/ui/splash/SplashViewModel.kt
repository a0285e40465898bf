/*
 * Runs the splash screen's startup. An InitializeGame event starts the game-data initialization
 * use case in viewModelScope and sets isLoading around it. The result's variant becomes one
 * effect: a NavigateToScreen direction or, on Failure, a ShowMessage text. Anonymous users and
 * users without a team go through handleNavigationForAnonymousAndUserWOTeam unless their isEot
 * flag is set, which sends them home. A team holder always goes home.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.splash

import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.InitializeGameDataUseCase
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val initializeGameDataUseCase: InitializeGameDataUseCase,
    private val store: Store,
) : BaseViewModel<SplashContract.Event, SplashContract.State, SplashContract.Effect>() {

    /**
     * Holds the running initialization so that a repeated InitializeGame event cancels the earlier
     * run before launching a new one.
     */
    private var job: Job? = null

    override fun createInitialState(): SplashContract.State {
        return SplashContract.State(isSuccess = false, isLoading = false)
    }

    override fun handleEvent(event: SplashContract.Event) {
        when (event) {
            SplashContract.Event.InitializeGame -> initializeGameData()
        }
    }

    private fun initializeGameData() {
        job?.cancel()
        job = viewModelScope.launch {
            setState { copy(isLoading = true) }
            val result = initializeGameDataUseCase()
            // Each branch sets isSuccess before emitting its effect, so the state already reflects
            // the outcome when the effect is handled.
            when (result) {
                is InitializeGameDataUseCase.InitializationResult.AnonymousUser -> {
                    setState { copy(isSuccess = true) }
                    // When isEot is true, home is chosen and the anonymous user's team data is
                    // never checked.
                    if (result.isEot) {
                        setEffect {
                            SplashContract.Effect.NavigateToScreen(NavigateDirection.NAVIGATE_TO_HOME)
                        }
                    } else {
                        setEffect {
                            SplashContract.Effect.NavigateToScreen(
                                handleNavigationForAnonymousAndUserWOTeam(
                                    anonymousUserData = result.anonymousUserData,
                                    fromUserWithoutTeam = false
                                )
                            )
                        }
                    }
                }
                is InitializeGameDataUseCase.InitializationResult.UserWithOutTeam -> {
                    // Same routing as the anonymous branch, except fromUserWithoutTeam is true,
                    // which only changes the outcome for an empty team on the GH host.
                    setState { copy(isSuccess = true) }
                    if (result.isEot) {
                        setEffect {
                            SplashContract.Effect.NavigateToScreen(NavigateDirection.NAVIGATE_TO_HOME)
                        }
                    } else {
                        setEffect {
                            SplashContract.Effect.NavigateToScreen(
                                handleNavigationForAnonymousAndUserWOTeam(
                                    anonymousUserData = result.anonymousUserData,
                                    fromUserWithoutTeam = true
                                )
                            )
                        }
                    }
                }
                is InitializeGameDataUseCase.InitializationResult.UserWithTeam -> {
                    setState { copy(isSuccess = true) }
                    setEffect {
                        SplashContract.Effect.NavigateToScreen(NavigateDirection.NAVIGATE_TO_HOME)
                    }
                }
                InitializeGameDataUseCase.InitializationResult.Failure -> {
                    // The translation lookup for the failure text is given a fallback English
                    // text.
                    setState { copy(isSuccess = false) }
                    setEffect {
                        SplashContract.Effect.ShowMessage(
                            store.getTranslation("splash_not_loading_message") {
                                "Unable to sync required data"
                            }
                        )
                    }
                }
            }
            // Sits after the when, so loading is cleared whichever result arrived.
            setState { copy(isLoading = false) }
        }
    }

    /**
     * Worked cases: 15 players, GH host and anySubsMade give PLAYING_11. With 10 players on the GH
     * host, the result is SQUAD_SELECTION. Any players on another host give ON_BOARDING. No
     * players give SQUAD_SELECTION only on the GH host from a user without a team, and ON_BOARDING
     * otherwise.
     */
    private fun handleNavigationForAnonymousAndUserWOTeam(
        anonymousUserData: InitializeGameDataUseCase.AnonymousUserData?,
        fromUserWithoutTeam: Boolean
    ): NavigateDirection {
        // Null data, a null team or an empty list all count as zero players.
        val teamSize = anonymousUserData?.userTeam?.team?.size ?: 0
        return if (teamSize > 0) {
            if (!FantasyCalmeTraConstant.isGHHost()) {
                NavigateDirection.NAVIGATE_TO_ON_BOARDING
            } else {
                // Subs alone are not enough; the team must hold exactly 15 entries to go to
                // PLAYING_11.
                if (anonymousUserData != null && anonymousUserData.anySubsMade && anonymousUserData.userTeam?.team?.size == 15) {
                    NavigateDirection.NAVIGATE_TO_PLAYING_11
                } else {
                    NavigateDirection.NAVIGATE_TO_SQUAD_SELECTION
                }
            }
        } else {
            if (FantasyCalmeTraConstant.isGHHost() && fromUserWithoutTeam) NavigateDirection.NAVIGATE_TO_SQUAD_SELECTION else NavigateDirection.NAVIGATE_TO_ON_BOARDING
        }
    }

    companion object {
        private const val TAG = "SplashViewModel"
    }

    enum class NavigateDirection {
        NAVIGATE_TO_ON_BOARDING,
        NAVIGATE_TO_HOME,
        NAVIGATE_TO_SQUAD_SELECTION,
        NAVIGATE_TO_PLAYING_11
    }
}
