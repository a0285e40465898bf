package com.bradara.feature.stats.hub

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.stats.common.models.Stats

/**
 * Opens the full ranking of one statistic of the stats hub.
 */
interface StatsHubDetailOpener {
    fun openStatsHubDetail(
        phase: CompetitionPhaseModel,
        order: Order,
        statsType: Stats.Type,
        category: String,
        competitionId: String,
        season: String,
        title: String,
        canNavigateToCompatibleFormat: Boolean
    )
}
