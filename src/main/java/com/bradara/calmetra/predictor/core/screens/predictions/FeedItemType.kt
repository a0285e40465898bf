package com.bradara.calmetra.predictor.core.screens.predictions

/**
 * The kinds of row in a match day's feed; the heading row heads the list.
 */
internal enum class FeedItemType {
    HEADING,
    MATCH,
    MESSAGING,
    BANNER,
    CARD_NOTIFICATIONS,
    CARD_BOOSTER,
}
