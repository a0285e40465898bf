package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Collects log-in events from the autologin webview and marks that a
 * Fan Pass refresh is pending.
 */
internal suspend fun EventCompanionOnboardingViewModel.collectAutologinWebviewOnLogIn() {
    // Suspends as long as the flow emits; each log-in only sets the flag.
    this.autologinWebviewOnLogIn.flow.collect {
        pendingAlviRoRefresh = true
    }
}
