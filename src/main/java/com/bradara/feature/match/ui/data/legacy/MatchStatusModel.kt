package com.bradara.feature.match.ui.data.legacy

/**
 * Status of a match as the screens show it; one value for each [com.bradara.feature.match.api.model.MatchStatus].
 */
enum class MatchStatusModel {
    UPCOMING,
    LIVE,
    FINISHED,
    POSTPONED,
    SUSPENDED,
    CANCELED,
    ABANDONED,
    UNKNOWN
}
