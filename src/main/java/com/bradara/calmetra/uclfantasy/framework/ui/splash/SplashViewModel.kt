/*
 * Runs the splash screen's start-up: an InitializeGame event launches a coroutine that shows the
 * loader, calls InitializeGameDataUseCase and maps its result to a state update plus one effect.
 * That effect is either a navigation target or an error message. Navigation for anonymous users
 * and users without a team is chosen by handleNavigationForAnonymousAndUserWOTeam from their team
 * data and the host check. The loader is hidden once the result has been handled.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash

import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.InitializeGameDataUseCase
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashContract.Effect
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashContract.Event
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashContract.State
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashViewModel.NavigateDirection.*
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    internal val initializeGameDataUseCase: InitializeGameDataUseCase,
    internal val store: Store
) : BaseViewModel<Event, State, Effect>() {

    companion object {
        private const val TAG = "SplashViewModel"
    }
    /**
     * Holds the running initialization so that a repeated InitializeGame event cancels the earlier
     * coroutine before it starts a new one.
     */
    private var job: Job? = null

    enum class NavigateDirection {
        NAVIGATE_TO_ON_BOARDING,
        NAVIGATE_TO_HOME,
        NAVIGATE_TO_SQUAD_SELECTION,
        NAVIGATE_TO_PLAYING_11
    }

    override fun createInitialState(): State {
        return State(false, true, false)
    }

    override fun handleEvent(event: Event) {
        when (event) {

            SplashContract.Event.InitializeGame ->{
                    initializeGameData()
            }
        }
    }

    private fun initializeGameData() {
        this@SplashViewModel.job?.cancel()
        this@SplashViewModel.job = viewModelScope.launch {
            // The loader turns on first, and newOnboardFlowAndroid falls back to false when
            // store.config is null.
            setState {
                copy(
                    showLoader = true,
                    newOnboardFlowAndroid = store.config?.newOnboardFlowAndroid ?: false
                )
            }
            // The sealed result picks the branch. The three success branches set isGameInitialized
            // to true before emitting their navigation effect.
            when(val initializationResult = initializeGameDataUseCase()) {
                is InitializeGameDataUseCase.InitializationResult.AnonymousUser -> {
                    setState {
                        copy(
                            isGameInitialized = true
                        )
                    }
                    // When isEot is set, the user goes straight to home and the team data is not
                    // examined.
                    if (initializationResult.isEot) {
                        setEffect { Effect.NavigateToScreen(NAVIGATE_TO_HOME) }
                    } else {
                        setEffect {
                            Effect.NavigateToScreen(
                                handleNavigationForAnonymousAndUserWOTeam(
                                    initializationResult.anonymousUserData,
                                    false
                                )
                            )
                        }
                    }
                }
                is InitializeGameDataUseCase.InitializationResult.UserWithOutTeam -> {
                    setState {
                        copy(
                            isGameInitialized = true
                        )
                    }
                    if (initializationResult.isEot) {
                        setEffect { Effect.NavigateToScreen(NAVIGATE_TO_HOME) }
                    } else {
                        // This branch is the same as the anonymous one except that it passes true
                        // as the isAnonymousUser argument.
                        setEffect {
                            Effect.NavigateToScreen(
                                handleNavigationForAnonymousAndUserWOTeam(
                                    initializationResult.anonymousUserData,
                                    true
                                )
                            )
                        }
                    }
                }
                is InitializeGameDataUseCase.InitializationResult.UserWithTeam -> {
                    setState {
                        copy(
                            isGameInitialized = true
                        )
                    }

                    // A user who already has a team always goes to home.
                    setEffect { Effect.NavigateToScreen(NAVIGATE_TO_HOME) }
                }
                InitializeGameDataUseCase.InitializationResult.Failure -> {
                    // On failure, isGameInitialized is false and a message is shown instead of a
                    // navigation effect.
                    setState {
                        copy(
                            isGameInitialized = false
                        )
                    }
                    setEffect {
                        Effect.ShowMessage(
                            store.getTranslation("splash_not_loading_message") { "Unable to sync required data" }
                        )
                    }
                }
            }
            // This step runs after whichever branch completed, so the loader is cleared on failure
            // as well as on success.
            setState {
                copy(
                    showLoader = false,
                )
            }
        }
    }

    /**
     * Handle navigation for both anonymous user and user without team
     */
    internal fun handleNavigationForAnonymousAndUserWOTeam(
        anonymousUserData: InitializeGameDataUseCase.AnonymousUserData?,
        isAnonymousUser: Boolean
    ): NavigateDirection {
        // team11Size is 0 when the data, its userTeam or its team list is null, so missing data
        // takes the else branch below.
        val team11Size = anonymousUserData?.userTeam?.team?.size ?: 0
        if (team11Size > 0) {
            // if host is not GH then show Onboarding Screen
            if (!FantasyCalmeTraConstant.isGHHost()) {
                return NAVIGATE_TO_ON_BOARDING
            }
            // Example: on a GH host with anySubsMade true and a 15-player team, the result is
            // PLAYING_11. With 14 players, or with no substitutions, the result is onboarding. The
            // earlier null-safe check lets anonymousUserData be used without ?. here.
            if (anonymousUserData?.anySubsMade == true && anonymousUserData.userTeam?.team?.size == 15){
                return NAVIGATE_TO_PLAYING_11
            }
            return  NAVIGATE_TO_ON_BOARDING
        } else {
            // Both outcomes of this condition return NAVIGATE_TO_ON_BOARDING. As the code stands,
            // the only route to a different screen is the 15-player case above.
            return if (FantasyCalmeTraConstant.isGHHost() && isAnonymousUser) {
                NAVIGATE_TO_ON_BOARDING
            } else {
                NAVIGATE_TO_ON_BOARDING
            }
        }
    }

}
