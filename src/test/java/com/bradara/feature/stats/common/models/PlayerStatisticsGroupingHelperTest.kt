/*
 * Checks how PlayerStatisticsGroupingHelper.buildCollapsibleGroups turns a player's match
 * statistics into collapsible groups. The player's field position sets the group order, and groups
 * that receive no statistic are dropped. A group's expanded flag follows its place in the
 * position's full list, not its place among the groups that are kept. With no position, no groups
 * are built.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerStatisticsGroupingHelperTest {

    /**
     * Minimal statistic: its display name is the type's name and its values are fixed at 1.
     */
    private class Stat(override val type: Type) : PlayerStatisticDataModel {
        override val displayName = type.name
        override val value = 1f
        override val numericValue: Double? = 1.0
    }

    /**
     * Only the statistics list matters here; the player is left null.
     */
    private class Stats(override val statistics: List<PlayerStatisticDataModel>?) : PlayerStatsDataModel {
        override val player: IPlayerDataModel? = null
    }

    @Test
    fun ordersGroupsByPositionAndExpandsByPlaceInTheFullList() {
        // A defender's groups run Key, Defending, Distribution, Attacking, Disciplinary; only
        // Defending and Disciplinary have stats here.
        val groups = PlayerStatisticsGroupingHelper.buildCollapsibleGroups(
            StatsContext.MATCH_STATS,
            Stats(listOf(Stat(Type.fouls_suffered), Stat(Type.clearance_attempted))),
            PlayerFieldPosition.DEFENDER
        )

        assertEquals(
            listOf(PlayerStatsTypeGroup.Defending, PlayerStatsTypeGroup.Diciplinary),
            groups.map { it.playerStatsTypeGroup }
        )
        // Defending is second in the full list, so it opens; Disciplinary, fifth, stays closed.
        assertEquals(listOf(true, false), groups.map { it.expanded })
        // Only clearance_attempted lands in Defending, which leaves fouls_suffered as the sole
        // Disciplinary entry.
        assertEquals(listOf(Type.clearance_attempted), groups[0].statistics.map { it.type })

        val noPosition = PlayerStatisticsGroupingHelper.buildCollapsibleGroups(
            StatsContext.MATCH_STATS, Stats(listOf(Stat(Type.fouls_suffered))), null
        )
        // A null position gives an empty list even though a statistic is present.
        assertTrue(noPosition.isEmpty())
    }
}
