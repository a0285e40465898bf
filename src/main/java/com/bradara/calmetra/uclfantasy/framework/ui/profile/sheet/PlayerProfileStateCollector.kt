/*
 * Draws each player profile UI state onto the owning dialog's views. Every emission rewrites the
 * whole screen, including the loading toggle, the profile data, the buttons, the fixture carousel,
 * the stats and the domestic form. A state object must therefore carry everything needed to draw
 * it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.View
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerProfileStateCollector(private val owner: PlayerProfileBottomSheetDialogNew) :
    FlowCollector<PlayerPopupUiState> {
    override suspend fun emit(value: PlayerPopupUiState) {
        // While loading, the spinner shows and the scroll content is made invisible, and both
        // switch back once loading ends.
        if (value.isLoading) {
            owner.binding.progressLoader.show()
            owner.binding.llNestedScrollLayout.invisible()
        } else {
            owner.binding.progressLoader.hide()
            owner.binding.llNestedScrollLayout.show()
        }

        owner.bindPlayerProfileData(value)

        // The label reads the last-season translation when the state holds last-season stats, and
        // the total translation otherwise.
        owner.binding.incShortPlayerStats.tvLabelTotalPoints.apply {
            text =
                if (value.isLastSeasonStats()) owner.store.getTranslation("pp_last_season") else
                    owner.store.getTranslation("total")
        }
        // Show action buttons
        value.buttonDataList.let { buttonDataList ->
            owner.buttonsAdapter.setData(buttonDataList)
            // An empty button list collapses the row entirely.
            owner.binding.rvPlayerProfileBtns.visibility =
                if (buttonDataList.isNotEmpty()) View.VISIBLE else View.GONE
        }
        value.carouselMatchItemList
        owner.handleFixtureAnnouncedState(value.isFixtureAnnounced())
        // The scroll runs in the submit callback, after the new list is applied, so the target
        // item exists. Nothing happens if the adapter is null or no phase is selected.
        owner.fixturePhaseAdapter?.submitList(value.carouselPhaseItemList) {
            value.selectedPhaseAndMdId?.let { selectedPhaseAndMdId ->
                owner.fixturePhaseAdapter?.scrollToPhaseAndMdId(
                    selectedPhaseAndMdId
                )
            }
        }

        // Overall player stats
        val overallStatsUiModel = value.overallStatsUiModel
        // Without overall stats, both the title and the card are hidden, and the previous stats
        // data stays in place.
        if (overallStatsUiModel != null) {
            owner.binding.txtViewStatsName.show()
            owner.binding.cardOverallStats.show()
            owner.binding.txtViewStatsName.text = overallStatsUiModel.title
            owner.overAllStats?.data = overallStatsUiModel.statsUiModel
        } else {
            owner.binding.txtViewStatsName.hide()
            owner.binding.cardOverallStats.hide()
        }

        // Domestic form details List
        val domesticFormDetails = value.domesticFormDetails
        owner.domesticFormAdapter?.submitList(domesticFormDetails)
        owner.bindDomesticFormVisibility(value.domesticViewVisibility)
        owner.bindMatch(
            state = value,
        )
        owner.handleNewFormatLinkClick(value.newFormatArticleId)
    }
}
