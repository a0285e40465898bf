/*
 * Renders a league standings table in Compose, one row per entry of a group. leagueStandingRows
 * walks the group's rows in order: header rows become upper-cased section titles, and team rows go
 * to standingTeamRowsColumn. That function draws the team row through standingItemRow and decides
 * whether a divider follows it. standingItemRow lays out the qualification bar, an optional rank,
 * the club logo and a caller-supplied data slot, then adds an overlay for updated teams.
 * teamNameTitle is a separate piece that shows the team name above its live score label.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.components.row.team.QualifiedBarColumn
import com.bradara.feature.common.components.row.team.RankingWithTrend
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.LiveScoreLabel
import com.bradara.feature.standings.compose.all.SectionTitle
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsHeaderRowModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsRowModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import java.util.Locale

@Composable
internal fun standingItemRow(
    dataModel: StandingsTeamRowDataModel,
    isRankingVisible: Boolean,
    isFaded: Boolean,
    isHighlighted: Boolean,
    backgroundColor: Color,
    description: String,
    isUpdated: Boolean,
    onTeamClick: (StandingsTeamRowDataModel) -> Unit,
    dataComponent: @Composable RowScope.(StandingsTeamRowDataModel) -> Unit,
) {
    // The local value shadows the parameter, so a highlighted row always uses elevation02 and
    // ignores the colour passed in.
    val backgroundColor = if (isHighlighted) UefaTheme.colors.elevation.elevation02 else backgroundColor

    // The ranking keeps its space but is invisible when alpha is 0
    val rankAlpha = if (isFaded) 1.0f else 0.0f
    // teamInfo supplies the rank, the trend and the logo data for this row.
    val ranking = dataModel.teamInfo

    // The outer Box lets the overlay below use matchParentSize and cover exactly the row's 52dp
    // height and full width.
    Box {
        // Merging descendants with one contentDescription makes the whole row a single
        // accessibility node that reads description. The click passes back the whole data model,
        // not an id.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) { contentDescription = description }
                .clickable { onTeamClick(dataModel) }
                .background(backgroundColor, shape = RectangleShape)
                .height(52.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no qualification indicator, an empty colour list is passed rather than null.
            QualifiedBarColumn(
                Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.xs,
                        end = UefaTheme.sizes.spacing.xs2,
                    )
                    .padding(vertical = UefaTheme.sizes.spacing.s),
                dataModel.qualificationIndicatorUI?.colorsResId ?: emptyList()
            )
            Spacer(modifier = Modifier.padding(start = UefaTheme.sizes.spacing.s))
            // When ranking is disabled the rank slot is left out entirely and takes no space,
            // unlike the alpha fade, which keeps the space.
            if (isRankingVisible) {
                RankingWithTrend(
                    modifier = Modifier.alpha(rankAlpha),
                    rank = ranking.rank,
                    trend = ranking.rankTrend,
                    shouldShowTrend = true,
                )
            }
            ClubLogoComponent(
                modifier = Modifier.size(UefaTheme.sizes.spacing.xl),
                clubLogoData = ranking.clubLogoData,
                clubLogoSize = ClubLogoSize.M,
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            // weight(1f, fill = true) gives this inner row all leftover width, and Arrangement.End
            // pushes the caller's data to the right edge.
            Row(
                modifier = Modifier.weight(1.0f, true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                dataComponent(dataModel)
            }
        }
        // Overlay covering the whole row, decorated only for updated teams
        Box(
            Modifier
                .applyModifierIf(isUpdated) { background(Color.White.copy(alpha = 0.2f)) }
                .matchParentSize()
        )
    }
}

@Composable
internal fun standingTeamRowsColumn(
    modifier: Modifier,
    index: Int,
    standings: List<StandingsRowModel>,
    isRankingVisible: Boolean,
    isFaded: Boolean,
    isHighlighted: Boolean,
    backgroundColor: Color,
    description: String,
    standingsNavigation: StandingsNavigation,
    isUpdated: Boolean,
    dataComponentBuilder: @Composable RowScope.(StandingsTeamRowDataModel) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Only indices that point at a team row may be passed in. Any other row type makes this
        // cast throw.
        val item = standings[index] as StandingsTeamRowDataModel
        standingItemRow(
            item,
            isRankingVisible,
            isFaded,
            isHighlighted,
            backgroundColor,
            description,
            isUpdated,
            { standingsNavigation.onTeamClicked(it.teamId) },
            dataComponentBuilder,
        )

        // A divider follows a team row only when the next row is also a team or this is the final
        // row, so none appears right before a header. For rows [Header, A, B, Header, C], A gets a
        // divider, B does not, and C does.
        if (
            (index < standings.lastIndex && standings[index + 1] is StandingsTeamRowDataModel)
            || index == standings.lastIndex // last row in a group
        ) {
            Divider(
                Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                color = UefaTheme.colors.neutral.ui03,
            )
        }
    }
}

@Composable
internal fun teamNameTitle(
    modifier: Modifier,
    dataModel: StandingsTeamRowDataModel,
) {
    val ranking = dataModel.teamInfo
    // remember recomputes only when the localized name changes. The name is trimmed and split on
    // whitespace runs, so "North Town" gives 2 words and up to 2 lines, while a single word gets 1
    // line.
    val isMultiline = remember(ranking.teamNameLocalized) {
        Regex("\\s+").split(ranking.teamNameLocalized.trim()).size > 1
    }

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The name itself is excluded from accessibility, so screen readers do not announce it as
        // its own text.
        Text(
            text = ranking.teamNameLocalized,
            modifier = Modifier
                .semantics(mergeDescendants = false) { hideFromAccessibility() }
                .padding(end = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.text01,
            maxLines = if (isMultiline) 2 else 1,
            style = UefaTheme.typography.s_150_System.copy(
                lineBreak = LineBreak.Paragraph,
            ),
        )

        // The live score label sits directly under the name, in the same full-width column.
        LiveScoreLabel(dataModel)
    }
}

@Composable
internal fun ColumnScope.leagueStandingRows(
    standingsItem: GroupStandingUIModel,
    backgroundColor: Color,
    standingsNavigation: StandingsNavigation,
    descriptionBuilder: @Composable (StandingsRowModel) -> String,
    dataComponentBuilder: @Composable RowScope.(StandingsTeamRowDataModel) -> Unit,
) {
    val config = standingsItem.config
    // Indices come from this filtered list, and the same list is passed on as standings. This
    // keeps the neighbour and last-index checks in standingTeamRowsColumn aligned with what is
    // drawn.
    val rows = standingsItem.standings.filterIsInstance<StandingsRowModel>()
    rows.forEachIndexed { index, item ->
        if (item is StandingsTeamRowDataModel) {
            // The background goes on the column as well as the row, so the divider's padded area
            // shares the group colour.
            standingTeamRowsColumn(
                modifier = Modifier
                    .background(color = backgroundColor, shape = RectangleShape),
                index = index,
                standings = rows,
                isRankingVisible = config.isRankingEnabled,
                // A tied team's rank is kept hidden (see the row's spoken rank).
                isFaded = !item.standingStats.isTied,
                isHighlighted = config.highlightedTeamIds?.contains(item.teamId) == true,
                backgroundColor = backgroundColor,
                description = descriptionBuilder(item),
                standingsNavigation = standingsNavigation,
                isUpdated = config.updatedTeamIds.contains(item.teamId),
                dataComponentBuilder = dataComponentBuilder,
            )
        } else {
            val modifier = Modifier.background(color = backgroundColor, shape = RectangleShape)
            // Any row that is not a team row is assumed to be a header, and this cast throws for
            // other types.
            item as StandingsHeaderRowModel
            SectionTitle(
                item.title.uppercase(Locale.ROOT),
                modifier,
                item.isPrimaryDivider,
            )
        }
    }
}
