/*
 * Reacts to each paging load-state update by calling k0(0) on both player lists, then posts a
 * CheckIfPageEmpty event built from the name adapter's snapshot.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

class PlayerEmptyStateCollector(
    private val fragment: CreatePlayerFilterFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        fragment.binding.rvPlayersName.k0(0)
        fragment.binding.rvPlayersStats.k0(0)
        // If there is no name adapter, the event carries 0.
        fragment.viewModel.setEvent(
            PlayerFilterEvent.CheckIfPageEmpty(
                fragment.nameAdapter?.snapshot()?.b() ?: 0
            )
        )

    }

}
