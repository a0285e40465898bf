/*
 * Draws each PlayerFilterState emission onto the filter screen through the fragment's setters and
 * adapters. The chosen-players carousel and the search text change only when they differ from the
 * state. The placeholder, counts, budget, dropdowns and headers are refreshed on every emission.
 * Paged player data goes to both the name and the stats adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.moveCursorToEnd
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerFilterStateCollector(
    private val fragment: CreatePlayerFilterFragment,
    private val binding: UclfantasyFragmentCreatePlayerFilterBinding
) : FlowCollector<PlayerFilterState> {

    override suspend fun emit(state: PlayerFilterState) {
        fragment.setNoResultPlaceHolder(state)
        fragment.setPlayerCountInToolbar(state)

        // Only submit and snap when the selected list actually changed
        if (fragment.playerAndPositionAdapter?.currentList != state.selectedPlayerPlaceholder) {
            fragment.playerAndPositionAdapter?.submitList(state.selectedPlayerPlaceholder)

            // The carousel snaps to the card whose position matches the focused position. If
            // nothing matches, indexOfFirst gives -1 and the index falls back to 0.
            val targetIndex = state.selectedPlayerPlaceholder
                .indexOfFirst { it.playerPosition == state.currentFocusedPlayerPosition }
                .takeIf { it >= 0 } ?: 0

            snapToPosition(binding.rvChosenPlayers, fragment.pagerSnapHelper, targetIndex)
        }

        // Comparing first means setText and the cursor move run only when the state's query really
        // differs from the field.
        if (state.searchQuery != fragment.binding.edtSearch.text.toString()) {
            fragment.binding.edtSearch.setText(state.searchQuery)
            fragment.binding.edtSearch.moveCursorToEnd()
        }

        fragment.setSearchState(state.isSearchExpanded)

        fragment.setBudgetAndSelectPlayerCount(state)

        fragment.setBudget(state.remainingBudget)

        fragment.setDropDownFilterState(state)

        fragment.headerAdapter?.submitList(state.headers)

        state.paginatedPlayerUiStateList?.let {
            // Both adapters receive the same paging data, bound to the view lifecycle.
            fragment.nameAdapter?.submitData(fragment.viewLifecycleOwner.lifecycle, it)
            fragment.statsAdapter?.submitData(fragment.viewLifecycleOwner.lifecycle, it)
        }

        fragment.updateRvBottomPadding(state)
    }
}
