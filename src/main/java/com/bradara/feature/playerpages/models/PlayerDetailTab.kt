package com.bradara.feature.playerpages.models

/**
 * The tabs of the player details screen. PlayerDetailsPageContent picks each tab's screen by its
 * ordinal, so the order matters: overview, season stats, stories, matches, match stats.
 */
enum class PlayerDetailTab {
    OVERVIEW,
    STATS,
    STORIES,
    MATCHES,
    MATCH_STATS
}
