/*
 * Handles a winner card tap: records a "Winner card" click for the competition with no index, then
 * opens team detail, passing the events-listing flag through unchanged.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel

class WinnerCardClickLambda(
    private val viewModel: HomeFeedV2ViewModel,
) : (String, String, Boolean) -> Unit {

    override fun invoke(teamId: String, competitionId: String, isForwardToEventsListing: Boolean) {
        val builder = CardTrackingModel.Builder(
            "Winner card",
            "winner card",
            competitionId
        )
        builder.index = null
        CardClickTracker.trackCardClick(builder.build())
        viewModel.cardsOpenersService.teamDetailOpener.openTeamDetail(
            teamId,
            competitionId,
            isForwardToEventsListing
        )
    }
}
