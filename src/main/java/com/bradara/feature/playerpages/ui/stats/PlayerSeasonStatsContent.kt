package com.bradara.feature.playerpages.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.euro2016.R
import com.bradara.feature.common.components.rankgraph.GraphItemData
import com.bradara.feature.common.components.rankgraph.RankGraph
import com.bradara.feature.common.components.rankgraph.RankType
import com.bradara.feature.common.components.rankgraph.TitleRankHeaderDataData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats

/**
 * The season stats: the player's ranking evolution card (when the page has ranking data), whose
 * link opens the player ranking ("Performance Zone"), then the stat groups as the match stats show
 * them.
 */
@Composable
fun PlayerStatsContent(
    model: PlayerStats,
    historicalCardData: List<GraphItemData>?,
    onTopPerformanceClick: () -> Unit,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.l)) {
        historicalCardData?.let { data ->
            // A rank: the best (lowest) position is drawn at the top.
            RankGraph(
                modifier = Modifier.clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
                rankType = RankType.LOWER_VALUE_TOP,
                header = TitleRankHeaderDataData(
                    titleResId = R.string.player_ranking_title,
                    cta = TitleRankHeaderDataData.CTA(
                        textResId = R.string.player_ranking_card_view_all_players,
                        onClick = onTopPerformanceClick,
                    ),
                ),
                data = data,
            )
        }
        PlayerStatsContent(stats = model, onExpandCollapseClick = onExpandCollapseClick)
    }
}
