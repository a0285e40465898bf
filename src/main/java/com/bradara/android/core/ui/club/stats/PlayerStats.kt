/*
 * Bundles a player's statistics by group; every group and the field position are nullable, so a
 * player may lack any of them.
 */
package com.bradara.android.core.ui.club.stats

import androidx.annotation.StringRes

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

data class PlayerStats(
    val fieldPosition: PlayerFieldPosition?,
    val keyStats: KeyStats?,
    val attakingStats: AttakingStats?,
    val defendingStats: DefendingStats?,
    val disciplinaryStats: DisciplinaryStats?,
    val distributionStats: DistributionStats?,
    val goalkeepingStats: GoalkeepingStats?

) {
    /**
     * Pairs a title resource with a star-projected list of key items.
     */
    data class KeyStats(
        @StringRes val groupNameResId: Int,

        val keyStatsData: List<*>
    )
}
