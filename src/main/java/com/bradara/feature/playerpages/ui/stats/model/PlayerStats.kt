/*
 * Bundles the stats sections shown for a player alongside an optional field position; each section
 * is nullable so that an absent section is simply null.
 */
package com.bradara.feature.playerpages.ui.stats.model

import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.GoalkeepingStats

data class PlayerStats(
    val fieldPosition: PlayerFieldPosition?,
    val keyStats: KeyStats?,
    val attakingStats: AttakingStats?,
    val defendingStats: DefendingStats?,
    val disciplinaryStats: DisciplinaryStats?,
    val distributionStats: DistributionStats?,
    val goalkeepingStats: GoalkeepingStats?,
) {
    /**
     * Unlike the KeyStats in PlayerOverviewStats, the heading resource id here has no default and
     * must always be supplied by the caller.
     */
    data class KeyStats(val groupNameResId: Int, val keyStatsData: List<LabelValueTableItem>)
}
