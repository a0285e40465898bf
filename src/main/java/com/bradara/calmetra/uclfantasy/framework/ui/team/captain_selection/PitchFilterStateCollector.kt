/*
 * Applies each pitch filter state to the captain screen. It refreshes the popup items, the capsule
 * and the popup visibility, and it reports the selected filter back to the create-team view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection

import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import kotlinx.coroutines.flow.FlowCollector

internal class PitchFilterStateCollector(
    private val fragment: CaptainSelectionFragment
) : FlowCollector<PitchFilterState> {
    override suspend fun emit(state: PitchFilterState) {
        fragment.apply {
            fragmentAwarePitchFilterPopupHelper.setPopupItems(state.menuItems)
            CaptainSelectionFragment.setCapsuleIconAndColor(this, state)
            CaptainSelectionFragment.setFilterPopupVisibility(
                this,
                isPopupVisible = state.isPopupVisible
            )
            // The selected value is saved under the CAPTAIN page. CreateTeamStateCollector later
            // reads it back as selectedFilterIdCaptain and sets it as the default, so the filter
            // choice makes a round trip.
            state.selectedMenuItem?.value?.let {
                viewModel.setEvent(
                    CreateTeamEvent.SaveSelectedFilterId(
                        CreateTeamPageNameEnum.CAPTAIN,
                        it
                    )
                )
            }
        }
    }
}
