package com.bradara.feature.stats.hub.model

/** The tabs of the stats hub, in the order they are shown. */
enum class StatsHubTabType {
    OVERVIEW,
    TEAMS,
    PLAYERS,
}
