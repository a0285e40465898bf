package com.bradara.feature.match.ui.match.data

/** The tabs of the matches screen; links name them case-insensitively. */
enum class MatchesTab {
    FIXTURES_AND_RESULTS,
    BRACKET,
    STANDINGS
}
