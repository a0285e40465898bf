package com.bradara.feature.core.navigation

/**
 * The tab that a club detail page opens on.
 */
enum class ClubDetailUiTab {
    OVERVIEW,
    MATCHES,
    GROUP,
    SQUAD,
    STATISTICS,
}
