/*
 * Builds the list of collapsible statistic groups shown for a player. It picks an ordered list of
 * groups from the player's field position, with a Key group always first. Each group keeps only
 * the statistics whose type is in that group's types, and empty groups are dropped.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext

class PlayerStatisticsGroupingHelper {

    companion object {
        fun buildCollapsibleGroups(
            statsContext: StatsContext,
            statsDataModel: PlayerStatsDataModel?,
            fieldPosition: PlayerFieldPosition?
        ) : ArrayList<PlayerStatsCollapsibleModel> {
            val groupList = ArrayList<PlayerStatsCollapsibleModel>()
            // A null position yields no groups, so the result is an empty list. Otherwise the
            // order of the listed groups is the display order.
            val allGroupsForPosition = when(fieldPosition) {
                null -> emptyList()
                PlayerFieldPosition.GOALKEEPER -> listOf(PlayerStatsTypeGroup.Key(statsContext,fieldPosition,true),
                    PlayerStatsTypeGroup.Goalkeeping,
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Diciplinary
                )
                PlayerFieldPosition.DEFENDER -> listOf(PlayerStatsTypeGroup.Key(statsContext,fieldPosition,true),
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Diciplinary
                )
                PlayerFieldPosition.MIDFIELDER -> listOf(PlayerStatsTypeGroup.Key(statsContext,fieldPosition,true),
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Diciplinary
                )
                PlayerFieldPosition.FORWARD -> listOf(PlayerStatsTypeGroup.Key(statsContext,fieldPosition,true),
                    PlayerStatsTypeGroup.Attacking,
                    PlayerStatsTypeGroup.Distribution,
                    PlayerStatsTypeGroup.Defending,
                    PlayerStatsTypeGroup.Diciplinary
                )
            }


            allGroupsForPosition.forEachIndexed { index, group ->
                val statsForGroup = statsDataModel?.statistics?.filter { group.types.contains(it.type)}
                if(statsForGroup != null && statsForGroup.isNotEmpty()) {
                    groupList.add(
                        PlayerStatsCollapsibleModel(
                            playerStatsTypeGroup = group,
                            statistics = ArrayList(statsForGroup),
                            expanded = group.highlighted || index < 2
                        )
                    )
                }
            }

            return groupList
        }
    }

}
