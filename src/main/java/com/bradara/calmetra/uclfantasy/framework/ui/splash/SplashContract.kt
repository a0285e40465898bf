/*
 * Defines the splash screen's unidirectional UI contract. `State` carries three flags: game
 * initialized, new onboarding flow, and loader visibility. The single `InitializeGame` event goes
 * from UI to view model. Effects are one-off messages or navigation to a
 * `SplashViewModel.NavigateDirection`.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

sealed class SplashContract {
    data class State(
        val isGameInitialized: Boolean,
        val newOnboardFlowAndroid: Boolean,
        val showLoader: Boolean
    ) : UiState

    sealed class Event : UiEvent {
        /**
         * `data object`, so every `InitializeGame` instance is equal and prints by name.
         */
        data object InitializeGame : Event()
    }

    sealed class Effect : UiEffect {
        data class ShowMessage(val message: String) : Effect()
        data class NavigateToScreen(val direction: SplashViewModel.NavigateDirection) : Effect()
    }
}
