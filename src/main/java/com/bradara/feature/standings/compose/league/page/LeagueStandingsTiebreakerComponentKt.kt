/*
 * Renders a league standings table whose tiebreaker statistics sit in a horizontally scrolling
 * strip next to the fixed columns, in both a plain column form and a lazy-list form. Each entry
 * composable splits TableConfig into the scrolled tiebreaker columns (header) and the fixed ones
 * (headerLegend), and derives the strip's width from the number of tiebreaker columns. One
 * ScrollState is passed to the header and to every row's TiebreakerRowCell. Each row cell shows
 * one value per tiebreaker column, and buildTiebreakerAccessibilityText turns the same columns
 * into one spoken string that also marks the rule currently deciding the team's place.
 */
package com.bradara.feature.standings.compose.league.page

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.TableConfig
import com.bradara.feature.standings.compose.all.model.TieBreakerRuleId
import com.bradara.feature.standings.compose.league.LeagueStandingsHeaderComponent
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide.QualificationIndicatorUI

@Composable
public fun LeagueStandingsTiebreakerComponent(
    modifier: Modifier = Modifier,
    tableConfig: TableConfig,
    standingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    adBannerModel: IAdBannerModel?,
    highlightedTeamId: String?,
) {
    // Remembered once per component and passed to the header and to every row cell, so each
    // horizontalScroll reads and writes the same offset and all rows move together.
    val scrollState = rememberScrollState()
    val itemHeight = UefaTheme.sizes.spacing.xl
    // The tiebreaker list drives the header, the row cells and the accessibility text alike, so
    // all three present the same columns in the same order.
    val tiebreakerColumns = tableConfig.header
    val tableColumns = tableConfig.headerLegend
    // The result is only ever read here as a width (scrollableWidth), never as a vertical size.
    val tiebreakerHeight = rememberTiebreakerHeight(tiebreakerColumns, standingItem.showDecimalPoints, itemHeight)
    val sizes = UefaTheme.sizes
    // Keyed on the tiebreaker height, so changes to the column count or decimal flag rebuild this
    // object with the new scrollable width.
    val measurements = remember(tiebreakerHeight.value) {
        LeagueStandingsMeasurementsData(scrollableWidth = tiebreakerHeight.value, defaultColumnSpacing = sizes.spacing.xs3, decimalColumnWidth = sizes.spacing.xl3)
    }

    Column(modifier = modifier) {
        // Arguments are positional, so their order must match the header's parameter list.
        LeagueStandingsHeaderComponent(
            Modifier.padding(
                top = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.s,
                bottom = UefaTheme.sizes.spacing.xs,
            ),
            tiebreakerColumns,
            standingItem,
            scrollState,
            false,
            standingItem.showDecimalPoints,
            measurements,
        )
        // The trailing lambda supplies the tiebreaker strip for each team row, while the first
        // lambda builds that row's accessibility text from the same tiebreaker columns.
        GroupStandingsItem(
            Modifier,
            standingItem,
            tableColumns,
            standingsNavigation,
            adBannerModel,
            listQualificationIndicators,
            highlightedTeamId,
            { buildTiebreakerAccessibilityText(it, tiebreakerColumns) },
        ) { row ->
            TiebreakerRowCell(
                columnType = row,
                standingsItems = tiebreakerColumns,
                scrollState = scrollState,
                showDecimalPoint = standingItem.showDecimalPoints,
                measurements = measurements,
            )
        }
    }
}

@Composable
public fun LazyLeagueStandingsTiebreakerComponent(
    modifier: Modifier = Modifier,
    key: String,
    state: LazyListState,
    tableConfig: TableConfig,
    standingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    adBannerModel: IAdBannerModel?,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    highlightedTeamId: String?,
) {
    val scrollState = rememberScrollState()
    val itemHeight = UefaTheme.sizes.spacing.xl
    val tiebreakerColumns = tableConfig.header
    val tableColumns = tableConfig.headerLegend
    val tiebreakerHeight = rememberTiebreakerHeight(tiebreakerColumns, standingItem.showDecimalPoints, itemHeight)
    val sizes = UefaTheme.sizes
    // Keyed only on the width value, so a theme size change alone does not rebuild the
    // measurements; only a change in column count or decimal flag does.
    val measurements = remember(tiebreakerHeight.value) {
        LeagueStandingsMeasurementsData(scrollableWidth = tiebreakerHeight.value, defaultColumnSpacing = sizes.spacing.xs3, decimalColumnWidth = sizes.spacing.xl3)
    }

    Column(modifier = modifier) {
        LeagueStandingsHeaderComponent(
            Modifier.padding(
                top = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.s,
                bottom = UefaTheme.sizes.spacing.xs,
            ),
            tiebreakerColumns,
            standingItem,
            scrollState,
            false,
            standingItem.showDecimalPoints,
            measurements,
        )
        // Unlike GroupStandingsItem, this call passes highlightedTeamId before
        // listQualificationIndicators, and it also takes the item key and the outer LazyListState;
        // the arguments are positional, so keep this order.
        LeagueStandingsList(
            Modifier,
            key,
            state,
            standingItem,
            tableColumns,
            standingsNavigation,
            adBannerModel,
            highlightedTeamId,
            listQualificationIndicators,
            { buildTiebreakerAccessibilityText(it, tiebreakerColumns) },
        ) { row ->
            TiebreakerRowCell(
                columnType = row,
                standingsItems = tiebreakerColumns,
                scrollState = scrollState,
                showDecimalPoint = standingItem.showDecimalPoints,
                measurements = measurements,
            )
        }
    }
}

@Composable
public fun rememberTiebreakerHeight(
    details: List<StandingGroupHeaderTitle>,
    showDecimalPoints: Boolean,
    itemHeight: Dp,
): MutableState<Dp> {
    // Keyed on the column count and the decimal flag, so any value written into the returned state
    // is kept until one of those keys changes, which replaces it with a freshly computed one.
    return remember(details.size, showDecimalPoints) {
        // Up to six columns take their natural size, more columns get a fixed size
        val height = if (details.size <= 6) {
            // Example: four columns with an itemHeight of 32.dp give 128.dp, and an empty list
            // gives 0.dp; seven or more columns skip this branch no matter what itemHeight is.
            itemHeight * details.size
        } else if (showDecimalPoints) 225.dp else 210.dp
        mutableStateOf(height)
    }
}

@Composable
internal fun RowScope.TiebreakerRowCell(
    modifier: Modifier = Modifier,
    columnType: StandingsTeamRowDataModel,
    standingsItems: List<StandingGroupHeaderTitle>,
    scrollState: ScrollState,
    showDecimalPoint: Boolean,
    measurements: LeagueStandingsMeasurementsData,
) {
    // weight(1f) gives the cell whatever width is left in the team row, and BoxWithConstraints
    // exposes that width as maxWidth so the inner Row can be limited to it.
    BoxWithConstraints(modifier = modifier.weight(1f)) {
        val accessibilityText = buildTiebreakerAccessibilityText(columnType, standingsItems)
        // Fixing the Row's width to the visible space before horizontalScroll is what lets wider
        // content scroll instead of pushing the row wider.
        Row(
            modifier = Modifier
                .width(maxWidth)
                .horizontalScroll(scrollState)
                .semantics { contentDescription = accessibilityText }
        ) {
            // Values are emitted in the list's order with no width of their own here, so they line
            // up with the header only as far as their text widths match.
            standingsItems.forEach { item ->
                val statistics = columnType.standingStats
                val value = when (item) {
                    StandingGroupHeaderTitle.POINTS -> "${statistics.points}"
                    StandingGroupHeaderTitle.GOAL_DIFFERENCE -> "${statistics.goalDifference}"
                    StandingGroupHeaderTitle.GOALS_SCORED -> "${statistics.goalsFor}"
                    StandingGroupHeaderTitle.AWAY_GOALS -> "${statistics.awayGoals}"
                    StandingGroupHeaderTitle.WON -> "${statistics.win}"
                    StandingGroupHeaderTitle.AWAY_WINS -> "${statistics.awayWins}"
                    StandingGroupHeaderTitle.OPPONENTS_TOTAL_POINTS -> "${statistics.opponentsPoints}"
                    StandingGroupHeaderTitle.OPPONENTS_GOAL_DIFFERENCE -> "${statistics.opponentsGoalDifference}"
                    StandingGroupHeaderTitle.OPPONENTS_SCORED_GOALS -> "${statistics.opponentsScoredGoals}"
                    StandingGroupHeaderTitle.DISCIPLINARY_POINTS -> "${statistics.disciplinaryPoints}"
                    // The coefficient is cut at the first comma when decimals are hidden, for
                    // example "12,500" becomes "12"; a value with no comma, or one that uses a
                    // dot, is left whole.
                    StandingGroupHeaderTitle.CLUB_COEFFICIENT -> {
                        val coefficient = "${statistics.clubCoefficient}"
                        if (showDecimalPoint) coefficient else coefficient.substringBefore(",")
                    }
                    else -> ""
                }
                Text(
                    text = value,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
public fun buildTiebreakerAccessibilityText(
    columnType: StandingsTeamRowDataModel,
    standingsItems: List<StandingGroupHeaderTitle>,
) : String {
    // Built once per call and reused for every column that matches the team's current tiebreaker.
    val currentTiebreakerText = "- " + stringResource(R.string.accessibility_standings_current_tiebreaker)
    // Each column adds a "value label" item, with the current-tiebreaker marker appended directly
    // after the column that matches; all items are joined with single spaces.
    return buildList {
        // Local helper that keeps the marker right after the column it belongs to; a column whose
        // rule differs from standingStats.tieBreaker adds only its own text.
        fun addTiebreakerIfRelevant(ruleId: TieBreakerRuleId, text: String) {
            add(text)
            // Only an exact match with the team's tieBreaker adds the marker, so if several listed
            // columns map to the same rule, each of them gets one.
            if (columnType.standingStats.tieBreaker == ruleId) {
                add(currentTiebreakerText)
            }
        }
        standingsItems.forEach { item ->
            when (item) {
                StandingGroupHeaderTitle.POINTS -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.MORE_POINTS,
                        "${columnType.standingStats.points} ${stringResource(R.string.accessibility_standings_matches_points)}"
                    )
                }
                // Unlike the other columns, goal difference is a string that gets a sign added
                // before it is spoken.
                StandingGroupHeaderTitle.GOAL_DIFFERENCE -> {
                    // toIntOrNull yields null for text that is not a whole number, which leaves
                    // the value without a "+" prefix.
                    val goalDifferenceValue = columnType.standingStats.goalDifference.toIntOrNull()

                    // Example: "3" is spoken as "+3", while "-2", "0" and any non-numeric text are
                    // spoken unchanged.
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.HIGHER_GOAL_DIFFERENCE,
                        "${if (goalDifferenceValue != null && goalDifferenceValue > 0) "+" else ""}${columnType.standingStats.goalDifference} ${stringResource(R.string.accessibility_standings_matches_goal_difference)}"
                    )
                }
                StandingGroupHeaderTitle.GOALS_SCORED -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.MORE_GOALS_SCORED,
                        "${columnType.standingStats.goalsFor} ${stringResource(R.string.accessibility_standings_matches_goals_scored)}"
                    )
                }
                StandingGroupHeaderTitle.AWAY_GOALS -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.MORE_GOALS_AWAY,
                        "${columnType.standingStats.awayGoals} ${stringResource(R.string.accessibility_standings_matches_away_goals)}"
                    )
                }
                StandingGroupHeaderTitle.WON -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.MORE_WINS,
                        "${columnType.standingStats.win} ${stringResource(R.string.accessibility_standings_matches_won)}"
                    )
                }
                StandingGroupHeaderTitle.AWAY_WINS -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.MORE_WINS_AWAY,
                        "${columnType.standingStats.awayWins} ${stringResource(R.string.accessibility_standings_matches_away_wins)}"
                    )
                }
                StandingGroupHeaderTitle.OPPONENTS_TOTAL_POINTS -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.HIGHER_NUMBER_OF_OPPONENTS_POINTS,
                        "${columnType.standingStats.opponentsPoints} ${stringResource(R.string.accessibility_standings_matches_opponents_points)}"
                    )
                }
                StandingGroupHeaderTitle.OPPONENTS_GOAL_DIFFERENCE -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.HIGHER_DIFFERENCE_OF_OPPONENTS_GOALS,
                        "${columnType.standingStats.opponentsGoalDifference} ${stringResource(R.string.accessibility_standings_matches_opponents_goal_difference)}"
                    )
                }
                StandingGroupHeaderTitle.OPPONENTS_SCORED_GOALS -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.HIGHER_NUMBER_OF_OPPONENTS_GOALS,
                        "${columnType.standingStats.opponentsScoredGoals} ${stringResource(R.string.accessibility_standings_matches_opponents_scored_goals)}"
                    )
                }
                StandingGroupHeaderTitle.DISCIPLINARY_POINTS -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.DISCIPLINARY_POINTS,
                        "${columnType.standingStats.disciplinaryPoints} ${stringResource(R.string.accessibility_standings_matches_disciplinary_points)}"
                    )
                }
                // The coefficient is spoken in full even when the visible cell hides its decimals.
                StandingGroupHeaderTitle.CLUB_COEFFICIENT -> {
                    addTiebreakerIfRelevant(
                        TieBreakerRuleId.COEFFICIENT_RANKING,
                        "${columnType.standingStats.clubCoefficient} ${stringResource(R.string.accessibility_standings_matches_club_coefficient)}"
                    )
                }
                else -> Unit
            }
        }
    }.joinToString(" ")
}
