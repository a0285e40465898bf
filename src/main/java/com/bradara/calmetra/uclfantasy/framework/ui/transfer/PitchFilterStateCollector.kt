/*
 * Applies each emitted pitch-filter state to the transfer fragment's filter UI. It refreshes the
 * popup items, updates the applied-filter icon, shows or dismisses the popup, and recolours the
 * filter background. It reaches the popup helper, binding and pitch filter view model through the
 * fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import kotlinx.coroutines.flow.FlowCollector

internal class PitchFilterStateCollector(
    private val fragment: TransferTeamFragment
) : FlowCollector<PitchFilterState> {
    override suspend fun emit(value: PitchFilterState) {
        val state = value
        fragment.fragmentAwarePitchFilterPopupHelper.setPopupItems(state.menuItems)

        // The icon stays unchanged when nothing is selected, the item has no transKey, or no icon
        // resource maps to it.
        state.selectedMenuItem?.transKey?.getMyTeamFilterIconResId()
            ?.let { iconRes ->
                fragment.binding.inclMyTeamFilter.ivFilterApplied.loadImage(iconRes)
            }

        if (state.isPopupVisible) {
            // The popup anchors to the filter root, and the callback toggles visibility in the
            // pitch filter view model.
            fragment.fragmentAwarePitchFilterPopupHelper.show(
                fragment.binding.inclMyTeamFilter.root,
                { fragment.pitchFilterViewModel.togglePopupVisibility() }
            )
        } else {
            fragment.fragmentAwarePitchFilterPopupHelper.dismiss()
        }

        // This runs in both branches, so the background always follows isPopupVisible.
        fragment.binding.inclMyTeamFilter.updateBGColorBasedOnPopupState(state.isPopupVisible)
    }
}
