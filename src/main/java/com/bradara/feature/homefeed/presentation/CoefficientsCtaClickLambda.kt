/*
 * Handles a click on the coefficients call-to-action. It logs a rankings card click with the "open
 * full table" action and no card position, then asks the view model's coefficients opener to open
 * the given tab.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking

class CoefficientsCtaClickLambda(private val viewModel: HomeFeedV2ViewModel) :
    (String, CoefficientsTab) -> Unit {
    override fun invoke(card: String, tab: CoefficientsTab) {
        CardClickTracker.trackCardClick(
            HomeFeedCardsTracking.createRankingsCard(
                cardName = card,
                cardPosition = null,
                action = "open full table"
            )
        )
        // Always passes an index of 0, while the sub-card handler forwards the clicked index.
        viewModel.cardsOpenersService.coefficientsOpener.open(tab, 0)
    }
}
