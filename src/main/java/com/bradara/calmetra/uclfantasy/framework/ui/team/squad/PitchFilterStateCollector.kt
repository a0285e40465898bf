package com.bradara.calmetra.uclfantasy.framework.ui.team.squad

import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for pitch filter state updates.
 * Handles filter menu items, selected filter, and popup visibility.
 */
internal class PitchFilterStateCollector(
    private val fragment: SquadSelectionFragment
) : FlowCollector<PitchFilterState> {
    /**
     * Runs on every state emission, so popup items, capsule icon and visibility are reapplied each
     * time. A null selection sends no save event.
     */
    override suspend fun emit(value: PitchFilterState) {
        fragment.fragmentAwarePitchFilterPopupHelper.setPopupItems(value.menuItems)
        fragment.setCapsuleIconAndColor(value)
        fragment.setFilterPopupVisibility(value.isPopupVisible)

        // Save the selected filter for the squad page
        value.selectedMenuItem?.let { menuItem ->
            fragment.viewModel.setEvent(
                CreateTeamEvent.SaveSelectedFilterId(
                    CreateTeamPageNameEnum.SQUAD,
                    menuItem.value // Already an Int from TogglerValue
                )
            )
        }
    }
}
