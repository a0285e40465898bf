/*
 * Draws a league standings page as a fixed header above a list of team rows, where the header and
 * every row's stats strip scroll sideways together because they share one ScrollState. The two
 * page variants build the same header and the same measurements once per composition. The first
 * hands rows to GroupStandingsItem, and the keyed variant hands them to LeagueStandingsList with a
 * key and a caller-owned LazyListState. Each row also gets a single accessibility description
 * built from its stats with localized labels.
 */
package com.bradara.feature.standings.compose.league.page

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.TableConfig
import com.bradara.feature.standings.compose.league.LeagueStandingsHeaderComponent
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide.QualificationIndicatorUI

/**
 * A RowScope extension because weight(1f) is only available inside a Row, so the stats take
 * whatever width the enclosing row leaves after its other cells, minus the end padding.
 */
@Composable
fun RowScope.LeagueStandingsTeamStats(
    modifier: Modifier,
    standingItem: GroupStandingUIModel,
    team: StandingsTeamRowDataModel,
    scrollState: ScrollState,
    measurements: LeagueStandingsMeasurementsData,
) {
    // Highlighted teams get their own background colour.
    val backgroundColor = if (standingItem.config.highlightedTeamIds?.contains(team.teamId) == true) {
        UefaTheme.colors.elevation.elevation02
    } else {
        UefaTheme.colors.elevation.background
    }
    BoxWithConstraints(
        modifier = modifier
            .weight(1f)
            .padding(end = UefaTheme.sizes.spacing.l),
    ) {
        // Built here because teamStatsContentDescription reads string resources and so must run
        // during composition; mergeDescendants then makes a screen reader announce this one text
        // instead of each number cell.
        val description = teamStatsContentDescription(team)
        // The stats scroll horizontally together with the header through the shared scroll state.
        Row(
            modifier = Modifier
                .background(backgroundColor)
                .horizontalScroll(scrollState)
                .semantics(mergeDescendants = true) { contentDescription = description },
        ) {
            // Values are shown as they come, already as strings, with no formatting or sign added
            // here.
            val stats = team.standingStats
            // Cells follow a fixed order: played, won, drawn, lost, goals for, goals against, goal
            // difference, points. Every cell uses the same defaultColumnWidth from the shared
            // measurements, so they line up with the header columns.
            listOf(
                stats.played,
                stats.win,
                stats.draw,
                stats.loose,
                stats.goalsFor,
                stats.goalsAgainst,
                stats.goalDifference,
                stats.points,
            ).forEach { value ->
                BasicText(text = value, modifier = Modifier.width(measurements.defaultColumnWidth))
            }
        }
    }
}

@Composable
fun LeagueStandingsPage(
    standingModifier: Modifier,
    standingItem: GroupStandingUIModel,
    tableConfig: TableConfig,
    standingsNavigation: StandingsNavigation,
    ad: IAdBannerModel?,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    teamGroupLabel: String?,
) {
    // Held across recompositions; passing this one instance to both the header and each row is
    // what keeps their horizontal offsets identical.
    val scrollState = rememberScrollState()
    val sizes = UefaTheme.sizes
    // Built on first composition with a 168.dp scrollable width and no column spacing, then reused
    // on every recomposition so the header and rows measure with one object.
    val measurements = remember {
        LeagueStandingsMeasurementsData(scrollableWidth = 168.dp, defaultColumnSpacing = 0.dp, decimalColumnWidth = sizes.spacing.xl)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = standingModifier,
    ) {
        // Receives the same scrollState and measurements as the rows. The top padding is the sum
        // of the medium and small spacings.
        LeagueStandingsHeaderComponent(
            Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.s,
                    end = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.m,
                ),
            tableConfig.header,
            standingItem,
            scrollState,
            false,
            standingItem.showDecimalPoints,
            measurements,
        )
        // Gets two lambdas: one produces each team's accessibility text, and the other draws each
        // team's stats strip with the page's shared scroll state and measurements.
        GroupStandingsItem(
            Modifier,
            standingItem,
            tableConfig.headerLegend,
            standingsNavigation,
            ad,
            listQualificationIndicators,
            teamGroupLabel,
            { teamStatsContentDescription(it) },
            { team ->
                LeagueStandingsTeamStats(
                    Modifier,
                    standingItem,
                    team,
                    scrollState,
                    measurements,
                )
            },
        )
    }
}

/**
 * Same layout as LeagueStandingsPage, but the caller supplies the LazyListState and a key, so
 * vertical scroll position is controlled outside this function.
 */
@Composable
fun LeagueStandingsKeyedPage(
    standingModifier: Modifier,
    key: String,
    state: LazyListState,
    tableConfig: TableConfig,
    standingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    ad: IAdBannerModel?,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    teamGroupLabel: String?,
) {
    // A separate horizontal scroll state per keyed page; pages never share sideways offsets with
    // each other.
    val scrollState2 = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = standingModifier
    ) {
        val sizes = UefaTheme.sizes
        val measurements = remember {
            LeagueStandingsMeasurementsData(scrollableWidth = 168.dp, defaultColumnSpacing = 0.dp, decimalColumnWidth = sizes.spacing.xl)
        }
        // Built with the same padding and arguments as in LeagueStandingsPage, so both variants
        // render an identical header.
        LeagueStandingsHeaderComponent(
            Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.s,
                    end = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.m,
                ),
            tableConfig.header,
            standingItem,
            scrollState2,
            false,
            standingItem.showDecimalPoints,
            measurements,
        )
        // Here teamGroupLabel comes before listQualificationIndicators, the reverse of the
        // GroupStandingsItem call, so positional edits must respect each callee's order.
        LeagueStandingsList(
            Modifier,
            key,
            state,
            standingItem,
            tableConfig.headerLegend,
            standingsNavigation,
            ad,
            teamGroupLabel,
            listQualificationIndicators,
            { teamStatsContentDescription(it) },
            { team ->
                LeagueStandingsTeamStats(
                    Modifier,
                    standingItem,
                    team,
                    scrollState2,
                    measurements,
                )
            }
        )
    }
}

/**
 * Pairs each stat with its localized label in the same order as the visible cells. For example,
 * played "3" becomes "3" followed by the matches-played label.
 */
@Composable
fun teamStatsContentDescription(team: StandingsTeamRowDataModel): String {
    val list = ArrayList<String>()
    val stats = team.standingStats
    list.add("${stats.played} ${stringResource(R.string.accessibility_standings_matches_played)}")
    list.add("${stats.win} ${stringResource(R.string.accessibility_standings_matches_won)}")
    list.add("${stats.draw} ${stringResource(R.string.accessibility_standings_matches_draw)}")
    list.add("${stats.loose} ${stringResource(R.string.accessibility_standings_matches_lost)}")
    list.add("${stats.goalsFor} ${stringResource(R.string.accessibility_standings_matches_goals_scored)}")
    list.add("${stats.goalsAgainst} ${stringResource(R.string.accessibility_standings_matches_goals_against)}")
    val goalDifference = stats.goalDifference
    // Only a value that parses as a positive integer gets the added plus. For example, "2" is read
    // as "+2", while "0", "-1" or text that does not parse is read unchanged.
    val goalDifferenceValue = goalDifference.toIntOrNull()
    // Positive goal differences are read out with an explicit plus sign.
    list.add(
        (if (goalDifferenceValue != null && goalDifferenceValue > 0) "+" else "") + goalDifference + " " +
            stringResource(R.string.accessibility_standings_matches_goal_difference)
    )
    list.add("${stats.points} ${stringResource(R.string.accessibility_standings_matches_points)}")
    // Pairs are separated by single spaces only, with no other punctuation between them.
    return list.joinToString(" ")
}
