/*
 * Applies the sort and filter parts of each TeamFilterUiState to the dialog: it fills both popup
 * helpers with menu items, sets the two chip labels and uses isFilterClicked to choose which chip
 * is tinted white and which popup is open. Each popup is opened with a callback that sends
 * NOT_SELECTED, so the state goes back to neutral when the popup closes. Whenever one popup is
 * opened the other is dismissed, and in the neutral case both are.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import androidx.core.content.ContextCompat
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.flow.FlowCollector

class TeamFilterSortStateCollector(
    private val dialog: TeamFilterBottomSheetDialog
) : FlowCollector<TeamFilterUiState> {

    override suspend fun emit(value: TeamFilterUiState) {

        // The filter chip and the refresh of its items depend on isPlayOffEnded, while sort items
        // are refreshed on every state.
        if (value.isPlayOffEnded) {
            dialog.filterPopupHelper.setPopupItems(value.menuFilterItems)
            dialog.binding.filterTeam.show()
        } else {
            dialog.binding.filterTeam.hide()
        }

        dialog.sortPopupHelper.setPopupItems(value.menuSortItems)

        // A null selected item leaves the chip with no text.
        dialog.binding.filterTeam.text = value.selectedFilterMenuItem?.text
        dialog.binding.sortTeam.text = value.selectedSortMenuItem?.text

        val filterPopupHelper = dialog.filterPopupHelper
        val sortPopupHelper = dialog.sortPopupHelper

        when (value.isFilterClicked) {
            // White marks the active chip and the other gets the default light tint.
            FilterSortSelectedEnum.SORT -> {
                dialog.binding.sortTeam.apply {
                    backgroundTintList = ContextCompat.getColorStateList(
                        dialog.requireContext(),
                        android.R.color.white
                    )
                }
                dialog.binding.filterTeam.apply {
                    backgroundTintList = ContextCompat.getColorStateList(
                        dialog.requireContext(),
                        R.color.uclfantasy_ui01_on_light
                    )
                }
                // The lambda sends NOT_SELECTED back to the view model when this popup closes.
                sortPopupHelper.show(dialog.binding.sortTeam) {
                    dialog.viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.NOT_SELECTED))
                }
                filterPopupHelper.dismiss()
            }
            FilterSortSelectedEnum.FILTER -> {
                dialog.binding.filterTeam.apply {
                    backgroundTintList = ContextCompat.getColorStateList(
                        dialog.requireContext(),
                        android.R.color.white
                    )
                }
                dialog.binding.sortTeam.apply {
                    backgroundTintList = ContextCompat.getColorStateList(
                        dialog.requireContext(),
                        R.color.uclfantasy_ui01_on_light
                    )
                }
                filterPopupHelper.show(dialog.binding.filterTeam) {
                    dialog.viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.NOT_SELECTED))
                }
                sortPopupHelper.dismiss()
            }
            else -> {
                dialog.binding.filterTeam.apply {
                    backgroundTintList = ContextCompat.getColorStateList(
                        dialog.requireContext(),
                        R.color.uclfantasy_ui01_on_light
                    )
                }
                dialog.binding.sortTeam.apply {
                    backgroundTintList = ContextCompat.getColorStateList(
                        dialog.requireContext(),
                        R.color.uclfantasy_ui01_on_light
                    )
                }
                filterPopupHelper.dismiss()
                sortPopupHelper.dismiss()
            }
        }
    }
}
