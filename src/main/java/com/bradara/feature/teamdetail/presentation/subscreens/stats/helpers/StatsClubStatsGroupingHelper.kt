/*
 * Splits a club's phase statistics into collapsible sections and adds a goalscorers section.
 * groupStatistics filters the flat statistic list by each group's types in a fixed order. It then
 * inserts Goalscorers at position two at most and drops sections that have neither statistics nor
 * players. getAllStatTypes walks the same six groups.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers

import com.bradara.feature.stats.common.models.StatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStatsCollapsibleModel
import kotlin.math.min

class StatsClubStatsGroupingHelper {
    companion object {
        fun groupStatistics(statistics: ClubPhaseStatistics?): ArrayList<ClubStatsCollapsibleModel> {
            val phaseData: ArrayList<ClubStatsCollapsibleModel> = arrayListOf()
            listOf(
                TeamStatsTypeGroup.Key,
                TeamStatsTypeGroup.Attacking,
                TeamStatsTypeGroup.Distribution,
                TeamStatsTypeGroup.Defending,
                TeamStatsTypeGroup.Goalkeeping,
                TeamStatsTypeGroup.Disciplinary
            ).forEach { group ->
                var collapsibleStatistics: List<StatisticDataModel> = listOf()
                // A null statistics, stats or list skips the group via return@forEach. If the
                // chain is null, no group is added, and the result can hold at most the
                // goalscorers section.
                statistics?.stats?.statistics?.let {
                    val allowedTypes = group.types
                    collapsibleStatistics =
                        it.filter { model -> allowedTypes.contains(model.type) }
                } ?: run {
                    return@forEach
                }

                val collapsibleModel =
                    ClubStatsCollapsibleModel(
                        group,
                        collapsibleStatistics,
                        null
                    )
                phaseData.add(collapsibleModel)
            }
            // add goalscorers
            if (statistics?.goalscorers?.isNotEmpty() == true) {
                val item = ClubStatsCollapsibleModel(
                    TeamStatsTypeGroup.Goalscorers,
                    listOf(),
                    statistics.goalscorers
                )
                // The position is counted before filtering: with all six groups present,
                // Goalscorers lands third, and with none it lands first. An empty Key section,
                // removed later, moves Goalscorers up to second.
                val index = min(phaseData.size, 2)
                phaseData.add(
                    index,
                    item
                )
            }
            // filter empty
            val nonEmptyPhaseData = ArrayList<ClubStatsCollapsibleModel>()
            phaseData.forEach { model ->
                val isEmpty = model.statistics.isEmpty() && model.playerStats.isNullOrEmpty()
                if (!isEmpty) {
                    nonEmptyPhaseData.add(model)
                }
            }
            return nonEmptyPhaseData
        }

        fun getAllStatTypes(): ArrayList<Type> {
            val types = arrayListOf<Type>()
            // Types follow the group order of groupStatistics, and addAll keeps duplicates, so a
            // type listed by two groups appears twice.
            listOf(
                TeamStatsTypeGroup.Key,
                TeamStatsTypeGroup.Attacking,
                TeamStatsTypeGroup.Distribution,
                TeamStatsTypeGroup.Defending,
                TeamStatsTypeGroup.Goalkeeping,
                TeamStatsTypeGroup.Disciplinary
            ).forEach { group ->
                types.addAll(group.types)
            }
            return types
        }
    }
}
