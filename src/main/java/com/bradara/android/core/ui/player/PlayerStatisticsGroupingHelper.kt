/*
 * Turns a player's flat statistics list into ordered, collapsible sections for display.
 * buildGroups picks a section order from the player's field position. For each section it keeps
 * the statistics whose type is in that section's types, and it drops any section that ends up
 * empty. The helper keeps no state, so calls can be made in any order.
 */
package com.bradara.android.core.ui.player

import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup

class PlayerStatisticsGroupingHelper {
    companion object {
        fun buildGroups(
            statsContext: StatsContext,
            model: PlayerStatsDataModel?,
            position: PlayerFieldPosition?,
        ): ArrayList<PlayerStatsCollapsibleModel> {
            val groups = ArrayList<PlayerStatsCollapsibleModel>()
            // Each position starts with its Key group, then lists the other groups in an order
            // specific to that position. A null position yields no groups, so the result is empty.
            val typeGroups = when (position) {
                PlayerFieldPosition.GOALKEEPER -> listOf(
                    PlayerStatsTypeGroup.Key(statsContext, PlayerFieldPosition.GOALKEEPER, true),
                    PlayerStatsTypeGroup.Goalkeeping,
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Diciplinary
                )
                PlayerFieldPosition.DEFENDER -> listOf(
                    PlayerStatsTypeGroup.Key(statsContext, PlayerFieldPosition.DEFENDER, true),
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Diciplinary
                )
                PlayerFieldPosition.MIDFIELDER -> listOf(
                    PlayerStatsTypeGroup.Key(statsContext, PlayerFieldPosition.MIDFIELDER, true),
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Diciplinary
                )
                PlayerFieldPosition.FORWARD -> listOf(
                    PlayerStatsTypeGroup.Key(statsContext, PlayerFieldPosition.FORWARD, true),
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Diciplinary
                )
                null -> emptyList()
            }

            // The index counts positions in typeGroups, not in the result. For a goalkeeper whose
            // Key group has no matching stats, Goalkeeping (index 1) is still expanded and becomes
            // the first section.
            typeGroups.forEachIndexed { index, it ->
                // The first two groups start expanded, as do groups that ask for it
                val expanded = it.highlighted || index < 2
                // A null model or null statistics list adds nothing. Filtered statistics keep the
                // model's order, and a statistic whose type sits in several groups appears in
                // each.
                model?.statistics?.filter { stat -> it.types.contains(stat.type) }?.let { statistics ->
                    if (statistics.isNotEmpty()) {
                        groups.add(PlayerStatsCollapsibleModel(it, statistics, expanded))
                    }
                }
            }

            return groups
        }
    }
}
