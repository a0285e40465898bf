package com.bradara.feature.playerpages.models

import com.bradara.feature.playerpages.api.model.PlayerSeasonPhaseStatistics

/**
 * The competition shown first, and the season stats of each competition by its id, one entry a phase.
 */
data class PlayerSeasonStatsData(
    val competionIdToShow: String,
    val seasonStatsForCompetitions: Map<String, List<PlayerSeasonPhaseStatistics>>
)
