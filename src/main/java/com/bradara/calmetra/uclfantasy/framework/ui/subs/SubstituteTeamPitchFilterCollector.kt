/*
 * Renders pitch filter state on the substitute team screen. Each emission refreshes the popup's
 * items, the applied-filter icon, whether the popup is shown and the capsule's background. The
 * callback given to the popup toggles visibility in the view model and not the popup itself, so
 * the popup opens and closes only through later emitted states.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each [PitchFilterState] to the filter capsule and its popup.
 */
internal class SubstituteTeamPitchFilterCollector(
	private val fragment: SubstituteTeamFragment,
) : FlowCollector<PitchFilterState> {

	companion object {
		fun toggleFilterPopupVisibility(fragment: SubstituteTeamFragment) {
			fragment.pitchFilterViewModel.togglePopupVisibility();
		}
	}

	override suspend fun emit(value: PitchFilterState) {
		fragment.fragmentAwarePitchFilterPopupHelper.setPopupItems(value.menuItems)

		// If there is no selected item, no transKey or no matching icon, the icon already shown
		// stays unchanged.
		value.selectedMenuItem?.transKey?.let { transKey ->
			transKey.getMyTeamFilterIconResId()?.let { icon ->
				fragment.binding.inclMyTeamFilter.ivFilterApplied.loadImage(icon)
			}
		}

		// show is called again on every emission while the state stays visible, not only when the
		// popup first opens.
		if (value.isPopupVisible) {
			fragment.fragmentAwarePitchFilterPopupHelper.show(
				fragment.binding.inclMyTeamFilter.root,
				{ toggleFilterPopupVisibility(fragment) },
			)
		} else {
			fragment.fragmentAwarePitchFilterPopupHelper.dismiss()
		}

		fragment.binding.inclMyTeamFilter.updateBGColorBasedOnPopupState(value.isPopupVisible)
	}
}
