/*
 * Builds the set of stat-type names and the ordered list of stat groups used when two players are
 * compared. Both functions live on the companion object and keep no state, so callers need no
 * instance. The group order follows the first non-null position index. Every non-empty result
 * starts with a key group built from the context and both positions.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.comparison.components.extensions.getFieldPositionByIndex

internal class StatGroupHelper {
    companion object {
        // Distinct names of all stat types used by the comparison groups.
        fun getAllTypeNames(): Set<String> {
            // These types feed only the name set below. goals and assists appear more than once
            // here, and toSet collapses each to one name.
            val outdatedTypes = listOf(
                Type.matches_appearance,
                Type.played_time,
                Type.saves,
                Type.clean_sheet,
                Type.goals,
                Type.tackles,
                Type.recovered_ball,
                Type.goals,
                Type.passes_accuracy,
                Type.assists,
                Type.goals,
                Type.attempts,
                Type.assists,
                Type.top_speed,
                Type.distance_covered
            )
            // The concatenation also keeps types repeated across groups, so the final set is what
            // makes the names distinct.
            return (outdatedTypes +
                    PlayerStatsTypeGroup.Goalkeeping.types +
                    PlayerStatsTypeGroup.Defending.types +
                    PlayerStatsTypeGroup.Distribution.types +
                    PlayerStatsTypeGroup.Attacking.types +
                    PlayerStatsTypeGroup.Diciplinary.types)
                .map { it.name }
                .toSet()
        }

        // Orders the stat groups by the position of the first known player.
        fun getPositionStatsGroups(
            statsContext: StatsContext,
            position1: Int?,
            position2: Int?
        ): List<PlayerStatsTypeGroup> {
            // This is also true when both indices are null, and the key then gets a null position
            // either way.
            val bothPlayersHaveSamePosition = position1 == position2
            // If either player is a goalkeeper, the key's last flag turns off. For example,
            // goalkeeper vs defender gives a null position and false.
            val oneOfPlayersHasGoalkeeperPosition =
                (position1 == PlayerFieldPosition.GOALKEEPER.ordinal
                        || position2 == PlayerFieldPosition.GOALKEEPER.ordinal)
            // The key carries a position only when both players share one. Two defender indices
            // pass that index on, while defender vs midfielder passes null with the flag true.
            val fullCardKey = PlayerStatsTypeGroup.Key(
                statsContext,
                PlayerFieldPosition.getFieldPositionByIndex(if (bothPlayersHaveSamePosition) position1 else null),
                !oneOfPlayersHasGoalkeeperPosition
            )
            // position1 wins when known and position2 is the fallback, so (null, forward index)
            // gives the forward order. A result matching none of the four branches yields an empty
            // list.
            return when (PlayerFieldPosition.getFieldPositionByIndex(if (position1 == null) position2 else position1)) {
                // After the key, each branch puts the player's own area first and Diciplinary
                // last.
                PlayerFieldPosition.DEFENDER -> buildList {
                    add(fullCardKey)
                    add(PlayerStatsTypeGroup.Defending)
                    add(PlayerStatsTypeGroup.Distribution)
                    add(PlayerStatsTypeGroup.Attacking)
                    add(PlayerStatsTypeGroup.Diciplinary)
                }

                PlayerFieldPosition.MIDFIELDER -> buildList {
                    add(fullCardKey)
                    add(PlayerStatsTypeGroup.Distribution)
                    add(PlayerStatsTypeGroup.Attacking)
                    add(PlayerStatsTypeGroup.Defending)
                    add(PlayerStatsTypeGroup.Diciplinary)
                }

                PlayerFieldPosition.FORWARD -> buildList {
                    add(fullCardKey)
                    add(PlayerStatsTypeGroup.Attacking)
                    add(PlayerStatsTypeGroup.Distribution)
                    add(PlayerStatsTypeGroup.Defending)
                    add(PlayerStatsTypeGroup.Diciplinary)
                }

                // Only this branch adds Goalkeeping, so it returns six groups instead of five.
                PlayerFieldPosition.GOALKEEPER -> buildList {
                    add(fullCardKey)
                    add(PlayerStatsTypeGroup.Goalkeeping)
                    add(PlayerStatsTypeGroup.Defending)
                    add(PlayerStatsTypeGroup.Distribution)
                    add(PlayerStatsTypeGroup.Attacking)
                    add(PlayerStatsTypeGroup.Diciplinary)
                }

                else -> emptyList()
            }
        }
    }
}
