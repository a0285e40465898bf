package com.bradara.feature.playerpages.models

/**
 * The map is star-projected, so a lookup by competionIdToShow yields Any? and is null when absent.
 */
data class PlayerSeasonStatsData(
    val competionIdToShow: String,
    val seasonStatsForCompetitions: Map<*, *>
)
