package com.bradara.feature.match.ui.match.matchunit.horizontal

/** Where a match unit is shown; some parts of the unit differ from place to place. */
enum class MatchUnitPlacement {
    MATCH_CARD,
    MATCH_DETAIL_HEADER,
    MATCH_DETAILS,
    SINGLE_MATCH,
    HOME_FEED,
    FIXTURES,
    HOSPITALITY,
    BETSLIP
}
