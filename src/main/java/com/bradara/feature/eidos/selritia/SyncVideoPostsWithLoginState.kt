package com.bradara.feature.eidos.selritia

/**
 * Keeps the video posts in sync with the user's login state.
 */
internal suspend fun SelritiaScreenViewModel.syncVideoPostsWithLoginState() {
    // Each polling round applies the login state of that moment: collecting the state flow here
    // would never end (a state flow does not complete) and would stop the polling after its first
    // round.
    SyncVideoPostsLoginAction(this)(loginManagerProvider.loginState.value)
}
