/*
 * Turns one phase's club statistics into an ordered list of collapsible groups, and lists every
 * stat type across six fixed groups. buildGroupedStats filters team statistics into each group,
 * splices in goalscorers, then drops groups with nothing to show.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.TeamStatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import kotlin.math.min

class ClubStatisticsGroupingHelper {
    companion object {
        /**
         * A null argument adds nothing and returns an empty list. With null team statistics but
         * non-empty goalscorers, the result is that single group at index 0.
         */
        internal fun buildGroupedStats(
            statistics: ClubPhaseStatistics?
        ): ArrayList<ClubStatsCollapsibleModel> {
            val stats = arrayListOf<ClubStatsCollapsibleModel>()

            listOf(
                TeamStatsTypeGroup.Key,
                TeamStatsTypeGroup.Attacking,
                TeamStatsTypeGroup.Distribution,
                TeamStatsTypeGroup.Defending,
                TeamStatsTypeGroup.Goalkeeping,
                TeamStatsTypeGroup.Disciplinary
            ).forEach { group ->
                statistics?.let {
                    // A group is added even when its filter keeps no items; the final pass removes
                    // such groups.
                    it.stats?.statistics?.let {
                        stats.add(ClubStatsCollapsibleModel(
                            group = group,
                            statistics = it
                                .filter { item -> (item as TeamStatisticDataModel).type in group.statTypes }))
                    }
                }
            }
            statistics?.let {
                it.goalscorers?.let {
                    if (it.isNotEmpty()) {
                        // Goalscorers are shown as the third group at most
                        stats.add(
                            min(stats.size, 2),
                            ClubStatsCollapsibleModel(
                                group = TeamStatsTypeGroup.Goalscorers,
                                playerStats = it
                            )
                        )
                    }
                }
            }

            val filteredStats = arrayListOf<ClubStatsCollapsibleModel>()
            stats.forEach {
                // A group is kept when either list has content, so the goalscorer group survives
                // on its player list alone.
                if (it.statistics.isNotEmpty() || !it.playerStats.isNullOrEmpty()) {
                    filteredStats.add(it)
                }
            }
            return filteredStats
        }

        /**
         * Concatenates the stat types of the six groups in the same order buildGroupedStats uses;
         * nothing removes duplicates, so a type listed in two groups appears twice.
         */
        fun getAllStatTypes() = arrayListOf<StatisticTypeDataModel>().apply {
            listOf(
                TeamStatsTypeGroup.Key,
                TeamStatsTypeGroup.Attacking,
                TeamStatsTypeGroup.Distribution,
                TeamStatsTypeGroup.Defending,
                TeamStatsTypeGroup.Goalkeeping,
                TeamStatsTypeGroup.Disciplinary
            ).forEach { group ->
                addAll(group.statTypes)
            }
        }
    }
}
