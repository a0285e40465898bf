package com.bradara.calmetra.uclfantasy.framework.ui.team.squad

import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for create-team state updates.
 * Handles all UI state changes including loader, progress, team data, budget, and buttons.
 */
internal class CreateTeamStateCollector(
    private val binding: UclfantasyFragmentSquadSelectionBinding,
    private val fragment: SquadSelectionFragment
) : FlowCollector<CreateTeamState> {
    /**
     * Each emission reapplies the whole state, so every setter below must accept being called
     * again with an unchanged value.
     */
    override suspend fun emit(value: CreateTeamState) {
        binding.loaderPlayer.isVisible = value.squadSelectionPlaceHolderLoader
        binding.btnAutoComplete.setEnabledWithAlpha(value.isAutoCompleteButtonEnabled)
        fragment.setProgressBar(value.progress)

        fragment.setMenuItems(value.user)
        fragment.setBudget(value.remainingBudget)
        fragment.setSelectedPlayerCount(value)
        fragment.setSearchButtonState(value.nextButtonState)

        // Restore the saved pitch filter selection for the squad page
        value.selectedFilterIdSquad?.let { filterId ->
            fragment.pitchFilterViewModel.setDefaultMenuItem(filterId.toInt())
        }

        // A null position leaves the team view's current focus untouched rather than clearing it.
        value.currentFocusedPlayerPosition?.let {
            binding.teamView.setFocusedPlayerPosition(it)
        }
    }
}
