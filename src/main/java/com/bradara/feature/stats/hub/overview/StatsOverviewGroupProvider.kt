/*
 * Turns a competition's remote statistics settings into the title and category list for the
 * overview's team and player carousels. Both methods read the same STATISTICS content and differ
 * only in which group they take, overviewTeamStats or overviewPlayerStats. When the content or
 * group is missing, they return an empty title builder with an empty list instead of null.
 */
package com.bradara.feature.stats.hub.overview

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class StatsOverviewGroupProvider @Inject constructor(
    private val rsRepository: RSRepository
) {
    fun getPlayerStatsGroup(competitionId: String): Pair<ComposeStringBuilder, List<RSStatsHubConfig.Category>> {
        // With no statistics content, the caller still gets a usable pair, so its carousel builds
        // with no categories.
        val rsStatsConfig = rsRepository.getSettingsById(competitionId).getContentByType(CoreContent.Type.STATISTICS)
            ?: return Pair(ComposeStringBuilder(), emptyList())
        // Null entries in the stats list are dropped, and an entry without an order defaults to
        // Order.DESC, so the category list is never longer than the configured one.
        val statsGroup = rsStatsConfig.statsToDisplay?.overviewPlayerStats?.let { overviewPlayerStats ->
            Pair(
                ComposeStringBuilder(overviewPlayerStats.statsGroupName ?: emptyMap()),
                overviewPlayerStats.stats.filterNotNull().map {
                    RSStatsHubConfig.Category(
                        it.statsKey,
                        it.applySorting,
                        it.order ?: Order.DESC
                    )
                }
            )
        } ?: return Pair(ComposeStringBuilder(), emptyList())
        return statsGroup
    }

    fun getTeamStatsGroup(competitionId: String): Pair<ComposeStringBuilder, List<RSStatsHubConfig.Category>> {
        val rsStatsConfig = rsRepository.getSettingsById(competitionId).getContentByType(CoreContent.Type.STATISTICS)
            ?: return Pair(ComposeStringBuilder(), emptyList())
        val statsGroup = rsStatsConfig.statsToDisplay?.overviewTeamStats?.let { overviewTeamStats ->
            Pair(
                ComposeStringBuilder(overviewTeamStats.statsGroupName ?: emptyMap()),
                overviewTeamStats.stats.filterNotNull().map {
                    RSStatsHubConfig.Category(
                        it.statsKey,
                        it.applySorting,
                        it.order ?: Order.DESC
                    )
                }
            )
        } ?: return Pair(ComposeStringBuilder(), emptyList())
        return statsGroup
    }
}
