/*
 * Watches the paging load states of the fragment's name adapter and hands each finished refresh to
 * PlayerEmptyStateFlowCollector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class PlayerEmptyStateObserver(private val fragment: CreatePlayerFilterFragment) {

    suspend fun observe() {
        // Suspends until the flow ends or the coroutine is cancelled; if nameAdapter is null, it
        // returns at once without collecting.
        fragment.nameAdapter?.loadStateFlow
            ?.distinctUntilChangedBy(refreshLoadState)
            ?.filter { it.refresh is LoadState.NotLoading }
            ?.collect(
                PlayerEmptyStateFlowCollector(fragment)
            )
    }

    private companion object {

        /**
         * Keying on refresh alone ignores append and prepend changes, so only a new refresh state
         * passes on.
         */
        val refreshLoadState: (CombinedLoadStates) -> LoadState = CombinedLoadStates::refresh

    }
}
