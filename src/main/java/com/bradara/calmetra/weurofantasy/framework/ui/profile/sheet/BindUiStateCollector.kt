/*
 * Renders each emitted PlayerPopupUiState into the player profile sheet. It switches the loading
 * views, hands profile and match binding to the dialog, and shows or hides the total-points
 * labels. It also feeds the button, phase and domestic-form lists to their adapters and shows
 * overall stats only when that model is present. Every view is reached through dialog.binding with
 * safe calls, so an emission that arrives while binding is null skips those view updates instead
 * of throwing. The full state is reapplied on each emission, so no step depends on what an earlier
 * emission set.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.flow.FlowCollector

internal class BindUiStateCollector(private val dialog: PlayerProfileBottomSheetDialogNew): FlowCollector<PlayerPopupUiState> {
    override suspend fun emit(value: PlayerPopupUiState) {

        // Both branches set the loader and the scroll content on every emission, so the content
        // always follows the current isLoading value.
        when (value.isLoading) {
            true -> {
                dialog.binding?.progressLoader?.c()
                dialog.binding?.llNestedScrollLayout?.invisible()
            }

            false -> {
                dialog.binding?.progressLoader?.a()
                dialog.binding?.llNestedScrollLayout?.show()
            }
        }

        // Runs whatever isLoading is, so profile data is bound even while loading is shown.
        dialog.bindPlayerProfileData(value)

        // Both branches touch all three point views, so switching between last-season and current
        // stats in later emissions restores their visibility. Only the current-season branch sets
        // the label text, from the store's "total" translation.
        if (value.isLastSeasonStats) {
            dialog.binding?.incShortPlayerStats?.tvLabelTotalPoints?.hide()
            dialog.binding?.incShortPlayerStats?.tvTotalPoints?.hide()
            dialog.binding?.incShortPlayerStats?.tvPtsLabel?.hide()
        } else {
            dialog.binding?.incShortPlayerStats?.tvLabelTotalPoints?.text =
                dialog.store.getTranslation("total")
            dialog.binding?.incShortPlayerStats?.tvLabelTotalPoints?.show()
            dialog.binding?.incShortPlayerStats?.tvTotalPoints?.show()
            dialog.binding?.incShortPlayerStats?.tvPtsLabel?.show()
        }

        val buttonDataList = value.buttonDataList
        dialog.buttonsAdapter.setData(buttonDataList)
        // isVisible = false sets GONE, so an empty button list takes the list out of the layout
        // entirely.
        dialog.binding?.rvPlayerProfileBtns?.isVisible = buttonDataList.isNotEmpty()

        val carouselMatchItemList = value.carouselMatchItemList
        dialog.handleFixtureAnnouncedState(value.isFixtureAnnounced)

        val carouselPhaseItemList = value.carouselPhaseItemList
        // The scroll is placed in the callback passed to submitList, so it targets the submitted
        // phase list. A null selectedPhaseAndMdId skips scrolling.
        dialog.fixturePhaseAdapter?.submitList(carouselPhaseItemList) {
            value.selectedPhaseAndMdId?.let {
                dialog.fixturePhaseAdapter?.scrollToPhaseAndMdId(it)
            }
        }

        val overallStatsUiModel = value.overallStatsUiModel
        // The title and the card are shown or hidden together. setData is only called when the
        // model is non-null.
        if (overallStatsUiModel != null) {
            dialog.binding?.txtViewStatsName?.show()
            dialog.binding?.cardOverallStats?.show()
            dialog.binding?.txtViewStatsName?.text = overallStatsUiModel.title
            dialog.overAllStats?.setData(overallStatsUiModel.statsUiModel)
        } else {
            dialog.binding?.txtViewStatsName?.hide()
            dialog.binding?.cardOverallStats?.hide()
        }

        val domesticFormDetails = value.domesticFormDetails
        // The list is submitted on every emission, and its visibility is handled separately by
        // domesticViewVisibility.
        dialog.domesticFormAdapter?.submitList(domesticFormDetails)

        dialog.bindDomesticFormVisibility(value.domesticViewVisibility)

        dialog.bindMatch(value)

        dialog.handleNewFormatLinkClick(value.newFormatArticleId)
    }
}
