/*
 * Renders the simulator standings as one lazy list. SimulatorLazyTable walks the row models in
 * order, counts team rows to get each rank, and emits team rows, sticky round titles and an empty
 * sticky placeholder. It then appends the footer items. SimulatorTableRow draws each team row as
 * stacked layers in one Box: a highlight background, a 44dp content row and an optional divider.
 * FooterHtml gives both optional HTML footers the same padding and link callback.
 */
package com.bradara.feature.simulator.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.row.team.renderTeamRankRow
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.simulator.compose.footer.SimulatorFooterHtmlComponent
import com.bradara.feature.simulator.compose.footer.SimulatorLegendComponent
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableFakeStickyHeaderUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRoundTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel

/**
 * The children of the outer Box are drawn in order, so the divider is painted last, over the
 * background and content, at the top-left corner.
 */
@Composable
fun SimulatorTableRow(
    modifier: Modifier,
    rank: Int, model: SimulatorTableRowTeamUiModel, showDivider: Boolean, isSelectable: Boolean
) {
    val teamInfo = model.teamInfo
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize takes the outer Box's size after its other children are measured, so the
        // highlight layer covers the row without making it larger.
        Box(
            modifier = Modifier.matchParentSize().applyModifierIf(isSelectable) {
                background(Color.LightGray)
            }
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = true) gives the rank, name and logo all the width the stats
                // box leaves. The stats keep their natural width at the right end.
                renderTeamRankRow(
                    modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m).weight(1.0F, true),
                    teamName = teamInfo.name,
                    rank = rank,
                    trend = model.rankTrend,
                    clubLogoData = teamInfo.logoData,
                    columnContent = null
                )
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
                    SimulatorTeamStatsComponent(
                        model.points, model.goalDifference, model.goalsScored,
                        model.awayGoals, model.wins, model.awayWins, model.tiebreakerIndicator
                    )
                }
            }
        }
        // With TopStart alignment, the divider sits at the row's top edge and separates it from
        // the row above. SimulatorLazyTable passes false for rank 1, so the first team has no line
        // above it.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                color = UefaTheme.colors.neutral.ui03
            )
        }
    }
}

/**
 * The table, then the legend, the primary footer, the video card, the secondary footer and a
 * bottom space as high as the collapsed results sheet, always in that order. Round titles and the
 * column header stick to the top. The teams of the match changed last are marked.
 */
@Composable
fun SimulatorLazyTable(
    data: List<SimulatorTableRowUiModel>,
    lazyListState: LazyListState,
    legendData: List<Pair<ComposeStringBuilder, ComposeStringBuilder>>,
    title: String?,
    sectionTitle: String?,
    videoCard: VideoCardUiModel?,
    matchPair: Pair<String, String>?,
    onLinkClick: (String, String) -> Unit,
    onVideoClick: (data: VideoCardUiModel) -> Unit
) {
    LazyColumn(state = lazyListState) {
        // rank counts only team rows and is never reset at a round title. Ranks therefore run on
        // across rounds, for example team, title, team gives ranks 1 and 2.
        var rank = 0
        data.forEach { row ->
            when (row) {
                is SimulatorTableRowTeamUiModel -> {
                    rank++
                    val position = rank
                    // LazyColumn keys must be unique across all items, including the string keys
                    // below. A repeated teamId throws at runtime.
                    item(key = row.teamId) {
                        SimulatorTableRow(
                            modifier = Modifier.fillMaxWidth(),
                            rank = position,
                            model = row,
                            showDivider = position > 1,
                            isSelectable = matchPair != null &&
                                (row.teamInfo.abbreviation == matchPair.first || row.teamInfo.abbreviation == matchPair.second)
                        )
                    }
                }

                is SimulatorTableRoundTitleUiModel -> stickyHeader(key = "round_" + row.title) {
                    SimulatorHeaderRowComponent(Modifier.fillMaxWidth(), row.title, row.isPrimaryDivider)
                }

                // An empty sticky header: the page draws the column header above the list. The
                // constant key allows at most one.
                is SimulatorTableFakeStickyHeaderUiModel -> stickyHeader(key = "fake") {
                    Spacer(modifier = Modifier.height(0.dp))
                }
            }
        }
        // The legend and the bottom spacer are always added, even when data is empty.
        item(key = "legend_footer") { SimulatorLegendComponent(legendData) }
        // Only null skips a footer; an empty string still adds an item.
        title?.let { text ->
            item(key = "primary_footer") { FooterHtml(text, onLinkClick) }
        }
        videoCard?.let { video ->
            item(key = "video_" + video.id) {
                VideoCardComposeComponent(
                    modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                    model = video,
                    onCardClicked = { model, _ -> onVideoClick(model) }
                )
            }
        }
        sectionTitle?.let { text ->
            item(key = "secondary_footer") { FooterHtml(text, onLinkClick) }
        }
        item(key = "spacing_bottom_sheet") { Spacer(modifier = Modifier.height(80.dp)) }
    }
}

/**
 * The padding is set on start, top and end only, so two consecutive footers are separated just by
 * the second one's top padding.
 */
@Composable
private fun FooterHtml(text: String, onLinkClick: (String, String) -> Unit) {
    SimulatorFooterHtmlComponent(
        modifier = Modifier.fillMaxWidth().padding(
            start = UefaTheme.sizes.spacing.m, top = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m
        ),
        htmlText = text,
        onLinkClick = onLinkClick
    )
}
