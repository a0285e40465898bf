/*
 * Handles the coefficients view toggle by logging a rankings card click with the "switch view"
 * action. It only tracks the click and makes no navigation or view-model call.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking

class CoefficientsSwitchViewLambda(private val viewModel: HomeFeedV2ViewModel) : (String) -> Unit {
    override fun invoke(card: String) {
        CardClickTracker.trackCardClick(
            HomeFeedCardsTracking.createRankingsCard(
                cardName = card,
                cardPosition = null,
                action = "switch view"
            )
        )
    }
}
