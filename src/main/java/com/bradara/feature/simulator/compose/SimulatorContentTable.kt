package com.bradara.feature.simulator.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.common.components.row.team.TeamRankRow
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel

/**
 * Draws one team line of the simulator table: a rank and team cell, then the stats block, with an
 * optional grey backdrop and divider.
 */
@Composable
fun SimulatorTableRow(
    modifier: Modifier,
    rank: Int, model: SimulatorTableRowTeamUiModel, showDivider: Boolean, isSelectable: Boolean
) {
    val teamInfo = model.teamInfo
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize takes the size of the Box without counting toward its measurement, so
        // the grey backdrop never changes the row height. It is drawn only when isSelectable is
        // true.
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
            // A fixed 44dp height keeps every team line the same height, whatever the name length
            // or logo.
            Row(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The unweighted stats box is measured first. With weight(1f, fill = true), this
                // cell then takes all the remaining width, which pushes the stats to the end of
                // the row.
                TeamRankRow(
                    modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m).weight(1.0F, true),
                    teamName = teamInfo.teamNameLocalized,
                    rank = rank,
                    rankTrend = model.rankTrend,
                    clubLogoData = teamInfo.clubLogoData,
                    extraContent = if (model.showLogo) { {} } else null
                )
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
                    TeamStats(
                        model.played, model.won, model.drawn,
                        model.lost, model.goalsFor, model.goalsAgainst, model.tiebreaker
                    )
                }
            }
        }
        // The Box aligns to TopStart, so the divider sits on the row's top edge, inset by the
        // content padding on both sides.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                color = UefaTheme.colors.neutral.ui03
            )
        }
    }
}

/**
 * data mixes team rows with other row types. Only SimulatorTableRowTeamUiModel items are pulled
 * out as teams.
 */
@Composable
fun SimulatorLazyTable(
    roundId: Long,
    data: List<Any>,
    lazyListState: LazyListState,
    legendData: List<LegendModel>,
    title: String?,
    sectionTitle: String?,
    videoCard: VideoCardUiModel?,
    matchPair: Pair<SimulatorUiModel.MatchUiModel?, SimulatorUiModel.MatchUiModel?>?,
    onLinkClick: (String, String) -> Boolean,
    onVideoClick: (data: VideoCardUiModel) -> Unit
) {
    // Keyed on data, the filter runs again only when data changes. teams keeps the order of data
    // and is empty if data holds no team rows.
    val teams = remember(data) { data.filterIsInstance<SimulatorTableRowTeamUiModel>() }
    LazyColumn(
        state = lazyListState,
        content = SimulatorTableContent(
            modelRows = data,
            contentTitle = title,
            videoCardUiModel = videoCard,
            sectionTitle = sectionTitle,
            teams = teams,
            matchWrapper = matchPair,
            roundId = roundId,
            legendModels = legendData,
            footerContent = onLinkClick,
            onVideoClick = onVideoClick
        )
    )
}
