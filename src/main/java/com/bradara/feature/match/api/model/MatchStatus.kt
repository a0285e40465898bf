package com.bradara.feature.match.api.model

/**
 * Status of a match as the match API gives it.
 */
enum class MatchStatus {
    UPCOMING,
    LIVE,
    FINISHED,
    POSTPONED,
    SUSPENDED,
    CANCELED,
    ABANDONED,
    UNKNOWN
}
