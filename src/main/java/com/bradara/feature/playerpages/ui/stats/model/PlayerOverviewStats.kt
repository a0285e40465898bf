/*
 * Pairs an optional field position with a titled block of key-stat rows, whose title defaults to a
 * string resource unless a caller supplies another.
 */
package com.bradara.feature.playerpages.ui.stats.model

import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

data class PlayerOverviewStats(
    val fieldPosition: PlayerFieldPosition?,
    val keyStats: KeyStats
) {
    data class KeyStats(
        val titleRes: Int = R.string.match_stats_key,
        val keyStatsData: List<LabelValueTableItem>,
    )
}
