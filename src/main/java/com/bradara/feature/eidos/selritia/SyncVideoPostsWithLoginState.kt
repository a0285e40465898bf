package com.bradara.feature.eidos.selritia

import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the video posts in sync with the user's login state.
 */
internal suspend fun SelritiaScreenViewModel.syncVideoPostsWithLoginState() {
    // collectLatest cancels any work still running for an older login state as soon as a newer one
    // arrives.
    loginManagerProvider.loginState.collectLatest(LoginStateCollector(this))
}
