/*
 * Builds one expandable row of a standings table and the pieces that fill it.
 * ExpandableStandingItemRow reads the row's data model and builds a spoken description from the
 * team name, qualification text, rank and stats. It then hands four content slots to
 * ExpandableRowComponent: the team cell, the stats cells, the last-matches panel and the small
 * standing tap target. A qualification colour bar sits left of the row and is sized to the row's
 * measured height through shared int state. A live score label appears under the team name only
 * while the team is playing.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.row.ExpandableRowComponent
import com.bradara.feature.common.components.row.team.QualifiedBarColumn
import com.bradara.feature.common.components.row.team.renderTeamRankRow
import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.core.utils.toOrdinalString
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide

/**
 * Renders a team's standings row with a qualification bar beside it. rank and label reach only the
 * standing tap target, and expandedElementsIndexesState is passed through untouched to
 * ExpandableRowComponent.
 */
@Composable
fun ExpandableStandingItemRow(
    dataModel: StandingsTeamRowDataModel,
    rank: Int?,
    label: String?,
    hasAction: Boolean,
    compact: Boolean,
    selected: Boolean,
    highlighted: Boolean,
    groupName: String,
    showLogo: Boolean,
    showRank: Boolean,
    showTrend: Boolean = true,
    showForm: Boolean,
    borderWidth: Int,
    elevation: Color,
    expandedElementsIndexesState: MutableState<Set<Int>>,
    onTeamClick: (StandingsTeamRowDataModel) -> Unit,
    onStandingClick: (teamId: String?, position: Int, roundId: String?, filter: FilterModel?) -> Unit,
) {
    val teamRank = dataModel.teamInfo
    val qualification: StandingItemWithFormGuide.QualificationIndicatorUI? = dataModel.qualificationIndicatorUI
    val stats = dataModel.standingStats
    // An empty string when the team has no rank, so nothing about the rank is spoken.
    val rankText = teamRank.rank?.toOrdinalString().orEmpty()
    val inGroupText = "${stringResource(R.string.accessibility_in)} $groupName."
    // The spoken stats always include matches played, goal difference and points, in that order.
    // Wins, draws, losses and goals for and against are added only when showRank is false.
    val accessibilityDescription = buildList {
        add("${stats.played} ${stringResource(R.string.accessibility_standings_matches_played)}")
        if (!showRank) {
            add("${stats.win} ${stringResource(R.string.accessibility_standings_matches_won)}")
            add("${stats.draw} ${stringResource(R.string.accessibility_standings_matches_draw)}")
            add("${stats.loose} ${stringResource(R.string.accessibility_standings_matches_lost)}")
            add("${stats.goalsFor} ${stringResource(R.string.accessibility_standings_matches_goals_for)}")
            add("${stats.goalsAgainst} ${stringResource(R.string.accessibility_standings_matches_goals_against)}")
        }
        with(stats.goalDifference) {
            // A plus sign is added only to a positive number: "3" is read as "+3", while "0", "-2"
            // and any non-numeric text are read unchanged.
            val prefix = if (this.toIntOrNull()?.let { it > 0 } == true) "+" else ""
            add(
                prefix + this + " ${
                    stringResource(
                        R.string.accessibility_standings_matches_goal_difference)
                }"
            )
        }
        add("${stats.points} ${stringResource(R.string.accessibility_standings_matches_points)}")
    }
    // Empty parts still add their separator, so a missing qualification text or rank leaves a
    // double space. The rank is spoken only when the row has an action and the team is not tied.
    val contentDescription = listOf(
        "${teamRank.teamNameLocalized}.",
        qualification?.description.orEmpty(),
        if (hasAction && !stats.isTied) rankText else "",
        inGroupText,
        accessibilityDescription.joinToString(" "),
    ).joinToString(" ")
    // measured height of the row, shared with the qualification bar
    val caseIndex = remember { mutableIntStateOf(0) }

    // remember has no keys, so this is worked out on the first composition only; later changes to
    // highlighted or lastMatches neither open the row nor show the last-matches panel.
    val expandedByDefault =
        remember { highlighted && dataModel.lastMatches.filterNotNull().isNotEmpty() }
    Row {
        val barItems = qualification?.colorsResId.orEmpty()
        // The height starts at 0 dp, so the bar is invisible until the row has been measured. It
        // then tracks the row height.
        QualifiedBarColumn(
            modifier = Modifier.height(caseIndex.intValue.pxToDp()),
            colorsResId = barItems,
        )
        ExpandableRowComponent(
            Modifier.onSizeChanged { caseIndex.intValue = it.height },
            borderWidth,
            elevation,
            expandedByDefault,
            compact,
            showTrend,
            showLogo,
            expandedElementsIndexesState,
            onClick = if (!compact) {
                {
                    onTeamClick(dataModel)
                }
            } else {
                null
            },
            infoContent = {
                StandingTeamCell(contentDescription, dataModel, compact, onTeamClick, hasAction, selected)
            },
            dataContent = {
                StandingStatsCells(dataModel, showForm, showRank)
            },
            expandedContent = {
                StandingLastMatches(expandedByDefault, dataModel)
            },
            collapsedContent = {
                StandingClickableRow(dataModel, rank, label, hasAction, onStandingClick)
            },
            onRowSelected = {},
        )
    }
}

/**
 * The team cell: logo, rank, trend and name, read as one button with the row's description. The
 * live score sits under the name while the team plays; the cell takes the click only when asked.
 */
@Composable
fun StandingTeamCell(
    description: String,
    dataModel: StandingsTeamRowDataModel,
    clickable: Boolean,
    onClick: (StandingsTeamRowDataModel) -> Unit,
    highlighted: Boolean,
    compact: Boolean,
) {
    val teamInfo = dataModel.teamInfo
    renderTeamRankRow(
        modifier = Modifier
            .padding(start = UefaTheme.sizes.spacing.m)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = description
            },
        teamName = teamInfo.teamNameLocalized,
        rank = teamInfo.rank,
        trend = teamInfo.rankTrend,
        clubLogoData = teamInfo.clubLogoData,
        showTrends = highlighted,
        arrowColorChanges = compact,
        columnContent = if (dataModel.isPlaying) {
            { LiveScoreLabel(dataModel) }
        } else {
            null
        },
        onClick = if (clickable) {
            { onClick(dataModel) }
        } else {
            null
        },
    )
}

/**
 * The row's numbers: played, goal difference and points in the short layout, all eight otherwise.
 */
@Composable
fun StandingStatsCells(dataModel: StandingsTeamRowDataModel, isEliminated: Boolean, showShort: Boolean) {
    TeamNumbersRow(dataModel.standingStats, isEliminated, showShort)
}

/**
 * The opened row: the team's last results, when the row opens with them.
 */
@Composable
fun StandingLastMatches(show: Boolean, dataModel: StandingsTeamRowDataModel) {
    if (show) {
        StandingsRowItemFormGudeMini(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l, vertical = UefaTheme.sizes.spacing.s),
            dataModel = dataModel,
        )
    }
}

/**
 * Beside the chevron: on a row with an action, a tap opens the team's standing at its place in
 * the group. A row without an action shows nothing here.
 */
@Composable
fun StandingClickableRow(
    dataModel: StandingsTeamRowDataModel,
    rank: Int?,
    label: String?,
    hasAction: Boolean,
    onStandingClick: (teamId: String?, position: Int, roundId: String?, filter: FilterModel?) -> Unit,
) {
    if (hasAction) {
        Box(
            modifier = Modifier
                .size(UefaTheme.sizes.spacing.l)
                .clickable { onStandingClick(dataModel.teamId, rank ?: dataModel.teamInfo.rank ?: 0, label, null) },
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LiveScoreLabel(dataModel: StandingsTeamRowDataModel) {
    // Renders nothing unless the team is playing and a live score is present.
    if (dataModel.isPlaying) {
        dataModel.liveScore?.let {  liveScore ->
            val color = when (liveScore.matchOutcome) {
                MatchOutcome.WIN -> UefaTheme.colors.neutral.text01
                MatchOutcome.DRAW -> UefaTheme.colors.neutral.text02.copy(alpha = 0.7f)
                MatchOutcome.LOSS -> UefaTheme.colors.support.support01
            }
            // Both spans take their size, weight and style from xs_130_System: the dimmed live
            // label, a space, then the score in the outcome colour. Because the spans set colour
            // and font fields, those values win over the Text's own colour for both parts.
            val text = buildAnnotatedString {
                val labelStyle = UefaTheme.typography.xs_130_System
                withStyle(
                    SpanStyle(
                        color = UefaTheme.colors.neutral.text02.copy(alpha = 0.7f),
                        fontSize = labelStyle.fontSize,
                        fontWeight = labelStyle.fontWeight,
                        fontStyle = labelStyle.fontStyle,
                    ),
                ) {
                    append(stringResource(R.string.core_lib_standings_live_score))
                }
                append(" ")
                val scoreStyle = UefaTheme.typography.xs_130_System
                withStyle(
                    SpanStyle(
                        color = color,
                        fontSize = scoreStyle.fontSize,
                        fontWeight = scoreStyle.fontWeight,
                        fontStyle = scoreStyle.fontStyle,
                    )
                ) {
                    append(liveScore.text)
                }
            }

            Text(
                text = text,
                modifier = Modifier.semantics { invisibleToUser() },
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_150_System,
            )
        }
    }
}
