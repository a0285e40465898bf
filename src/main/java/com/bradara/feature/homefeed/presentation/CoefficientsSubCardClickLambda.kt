/*
 * Handles a click on a coefficients sub-card by logging an "open full table" rankings click, then
 * opening the given tab at the clicked index.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking

class CoefficientsSubCardClickLambda(private val viewModel: HomeFeedV2ViewModel) :
    (String, CoefficientsTab, Int) -> Unit {
    override fun invoke(card: String, tab: CoefficientsTab, index: Int) {
        // The card position sent to tracking is null, so the index only reaches the opener and is
        // not logged.
        CardClickTracker.trackCardClick(
            HomeFeedCardsTracking.createRankingsCard(
                cardName = card,
                cardPosition = null,
                action = "open full table"
            )
        )
        viewModel.cardsOpenersService.coefficientsOpener.open(tab, index)
    }
}
