/*
 * Passes a paging load state on to the wrapped collector only when its refresh state is
 * NotLoading, so Loading and Error refresh states never reach it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

class PlayerEmptyStateFilter(
    private val unsafeFlow: FlowCollector<CombinedLoadStates>
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {

        if (value.refresh is LoadState.NotLoading) {
            unsafeFlow.emit(value)
        }
    }
}
