package com.bradara.calmetra.uclfantasy.business.domain.feature_card

/**
 * The feature card that the user's and the tournament's codes choose (see getCardToShow); viewType
 * is its view type in the card list.
 */
enum class CardType(val viewType: Int) {
    CREATE_TEAM(0),
    MANAGE_TEAM(1),
    SUBSTITUTION(2),
    TOP_PERFORMER(3),
    END_OF_SEASON(4),
    LIVE_CREATE_TEAM(5),
    MATCH_DAY_SCORE(6),
    LIVE_POINTS(7),
    FIXTURE_ANNOUNCED(8),
    FINAL_CARD(9)
}
