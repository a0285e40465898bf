package com.bradara.calmetra.uclfantasy.business.domain.player.profile

/**
 * A player's profile stats from the popup stats feed: the fixtures of the player's team, the
 * points and stats of each match played (matched to a fixture by mId), the season's totals, and
 * the feed's "1"/"0" flags that tell this season's stats from last season's (isLastSeasonStats).
 */
data class PlayerDetailStats(
    val fixtures: List<Fixture>?,
    val points: List<Point>?,
    val stats: List<Stat>?,
    val overallPoints: Point?,
    val overallStats: Stat?,
    val isFixtureUpdated: String?,
    val isTourActive: String?,
)
