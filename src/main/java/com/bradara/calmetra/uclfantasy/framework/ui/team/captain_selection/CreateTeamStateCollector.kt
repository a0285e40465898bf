/*
 * Renders each create-team state on the captain screen: progress, the toolbar menu for the current
 * user, and the next button's enabled look. When a captain filter id is stored, it is handed to
 * the pitch filter view model as the default.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState
import kotlinx.coroutines.flow.FlowCollector

internal class CreateTeamStateCollector(
    private val fragment: CaptainSelectionFragment,
    private val binding: UclfantasyFragmentCaptainSelectionBinding
) : FlowCollector<CreateTeamState> {

    override suspend fun emit(state: CreateTeamState) {
        fragment.apply {
            setProgressBar(state.progress)
            setMenuItems(state.user)
            this@CreateTeamStateCollector.binding.btnNext.setEnabledWithAlpha(state.isCaptainNextButtonEnabled)
            state.selectedFilterIdCaptain?.let {
                // The stored id is converted with toInt before use as the default menu item.
                pitchFilterViewModel.setDefaultMenuItem(it.toInt())
            }
        }
    }
}
