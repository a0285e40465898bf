/*
 * Registers the view model with the standings provider, but only when the given cards include a
 * standings carousel card.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

internal fun HomeFeedV2ViewModel.registerStandingsListener(cards: List<HomeFeedCardUiModel>) {
    if (cards.any { it is HFCarouselStandingsModel }) {
        // The labelled this is the view model receiver of this extension.
        standingsProvider.addListener(this@registerStandingsListener)
    }
}
