package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — changeToScreen(screen: ECOSubScreen)
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Suspends and emits a new value to [EventCompanionOnboardingViewModel.onboardingState] with the
 * [subScreen][EventCompanionOnboardingScreenStateModel.subScreen] replaced by [screen].
 *
 * @param screen The new [ECOSubScreen] to display.
 */
internal suspend fun EventCompanionOnboardingViewModel.changeToScreen(screen: ECOSubScreen) {
    // Only subScreen changes; every other field is copied from the current value. Reading the
    // value and emitting are two separate steps, unlike update.
    onboardingState.emit(onboardingState.value.copy(subScreen = screen))
}
