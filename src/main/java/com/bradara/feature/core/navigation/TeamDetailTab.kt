package com.bradara.feature.core.navigation

/**
 * The tabs of the team detail screen, in the order it shows them.
 */
enum class TeamDetailTab {
    OVERVIEW,
    MATCHES,
    MOMENTS,
    STANDINGS,
    SQUAD,
    STATISTICS
}
