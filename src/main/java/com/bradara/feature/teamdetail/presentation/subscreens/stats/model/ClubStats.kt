/*
 * Groups a club's statistics screen into optional sections: key stats, goalscorers, and the
 * attacking, defending, disciplinary, distribution and goalkeeping figures from the shared stats
 * models. A section that is null has no data to show.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats.model

import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.GoalkeepingStats
import com.bradara.feature.stats.common.models.StatisticDataModel

data class ClubStats(
    val keyStats: KeyStats?,
    val goalScorers: GoalScorersStats?,
    val attakingStats: AttakingStats?,
    val defendingStats: DefendingStats?,
    val disciplinaryStats: DisciplinaryStats?,
    val distributionStats: DistributionStats?,
    val goalkeepingStats: GoalkeepingStats?
) {
    /**
     * Key stats section, headed by groupNameResId: played-match data and an optional appearance
     * figure, plus the legend items for the matches chart and the label-value rows of the stats
     * table.
     */
    data class KeyStats(
        val groupNameResId: Int,
        val matchesPlayedData: List<StatisticDataModel>,
        val matchesAppearenceData: StatisticDataModel?,
        val matchesLegendChart: ArrayList<ChartLegendItem>,
        val keyStatsData: ArrayList<LabelValueTableItem>
    )

    /**
     * Goalscorers section: a heading id and the scorers, already mapped to list item models for
     * the player list.
     */
    data class GoalScorersStats(
        val groupNameResId: Int,
        val data: ArrayList<ListItemModel>
    )
}
