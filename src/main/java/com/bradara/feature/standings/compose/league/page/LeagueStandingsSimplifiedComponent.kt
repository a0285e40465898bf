/*
 * Renders a league standings table as a header above a list of team rows, in two variants:
 * GroupStandingsColumn hands rows to GroupStandingsItem, and KeyedStandingsColumn hands them to
 * LeagueStandingsList with a key and a LazyListState. Both variants build the same header modifier
 * and pass the same two lambdas down. One lambda draws a row with TeamStandingsRow and the other
 * builds its spoken summary with teamRowAccessibilityText. The table config supplies the header
 * and the legend, and the standing item supplies the live flag, the rows and showDecimalPoints.
 */
package com.bradara.feature.standings.compose.league.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.euro2016.R
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.StandingsRowItemFormGudeMini
import com.bradara.feature.standings.compose.all.TeamDataText
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.TableConfig
import com.bradara.feature.standings.compose.league.LeagueStandingsHeader
import com.bradara.feature.standings.compose.league.teamNameTitle
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide.QualificationIndicatorUI

// modifierStanding is not applied; the column always uses the default modifier.
@Composable
fun GroupStandingsColumn(
    modifierStanding: Modifier = Modifier,
    tableConfig: TableConfig,
    standingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    listQualificationIndicators: List<QualificationIndicatorUI>,
    adBanner: IAdBannerModel?,
    status: String?
) {
    Column {
        val paddingEnd = UefaTheme.sizes.spacing.m
        // The top padding is the sum of two spacing tokens, the xs and s values added together.
        val paddingTop = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.s
        val paddingBottom = UefaTheme.sizes.spacing.xs2
        // The heading() semantics marks the header as a heading for accessibility services, so
        // users can jump between tables by heading.
        val modifier = Modifier.padding(
            top = paddingTop,
            end = paddingEnd,
            bottom = paddingBottom
        ).semantics { heading() }
        LeagueStandingsHeader(
            modifier = modifier,
            isLive = standingItem.isLive,
            headerData = tableConfig.header,
            showPoints = standingItem.showDecimalPoints
        )
        GroupStandingsItem(
            modifier = Modifier,
            standingItem = standingItem,
            headerLegend = tableConfig.headerLegend,
            standingsNavigation = standingsNavigation,
            adBannerModel = adBanner,
            listQualificationIndicators = listQualificationIndicators,
            copyrightText = status,
            statsDescriptionBuilder = { teamRowAccessibilityText(it) },
            dataComponentBuilder = { row -> TeamStandingsRow(row, standingItem.showDecimalPoints) })
    }
}

// modifierStanding is not applied; the column always uses the default modifier.
@Composable
fun KeyedStandingsColumn(
    modifierStanding: Modifier = Modifier,
    key: String,
    state: LazyListState,
    tableConfig: TableConfig,
    standingItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
    adBanner: IAdBannerModel?,
    status: String?,
    listQualificationIndicators: List<QualificationIndicatorUI>
) {
    Column {
        val paddingEnd = UefaTheme.sizes.spacing.m
        val paddingTop = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.s
        val paddingBottom = UefaTheme.sizes.spacing.xs2
        val modifier = Modifier.padding(
            top = paddingTop,
            end = paddingEnd,
            bottom = paddingBottom
        ).semantics { heading() }
        LeagueStandingsHeader(
            modifier = modifier,
            isLive = standingItem.isLive,
            headerData = tableConfig.header,
            showPoints = standingItem.showDecimalPoints,
        )
        // The key and LazyListState are passed straight through, so the caller owns the scroll
        // position. The trailing lambda draws each row's cells inside the list's RowScope.
        LeagueStandingsList(
            modifier = Modifier,
            key = key,
            state = state,
            standingItem = standingItem,
            headerLegend = tableConfig.headerLegend,
            standingsNavigation = standingsNavigation,
            adBannerModel = adBanner,
            copyrightText = status,
            listQualificationIndicators = listQualificationIndicators,
            statsDescriptionBuilder = { teamRowAccessibilityText(it) },
        ) { row ->
            TeamStandingsRow(row, standingItem.showDecimalPoints)
        }
    }
}

/**
 * Both callers pass standingItem.showDecimalPoints as isScrollToItemSelected, so that flag is what
 * controls the points cell here.
 */
@Composable
fun RowScope.TeamStandingsRow(item: StandingsTeamRowDataModel, isScrollToItemSelected : Boolean) {
    // Only the team name takes weight(1f), so it fills the width left over after the fixed-size
    // stat cells that follow.
    teamNameTitle(modifier = Modifier.weight(1f), dataModel = item)
    TeamDataText(value = item.standingStats.played)
    val diff = item.standingStats.goalDifference
    TeamDataText(value = diff)

    val selectedPadding = UefaTheme.sizes.spacing.xl2
    // selectModifier receives the flag with two variants: the modifier left unchanged, or
    // horizontal padding of spacing xl2 around the points value.
    TeamDataText(
        modifier = Modifier.selectModifier(
            isScrollToItemSelected,
            { this },
            { padding(horizontal = selectedPadding) }
        ),
        style = UefaTheme.typography.xs_130_SystemBold,
        value = item.standingStats.points
    )

    // The end padding of spacing m on the form guide matches the end padding of the table header.
    StandingsRowItemFormGudeMini(
        modifier = Modifier.padding(end = UefaTheme.sizes.spacing.m),
        dataModel = item
    )
}

/**
 * Composable only because stringResource needs composition to look up the localized labels. It
 * returns played, goal difference and points as number-then-label pairs joined by single spaces.
 */
@Composable
fun teamRowAccessibilityText(item: StandingsTeamRowDataModel): String {
    val sb = mutableListOf<String>()
    val standingStats = item.standingStats
    sb.add("${standingStats.played} ${stringResource(R.string.accessibility_standings_matches_played)}")
    var diff = standingStats.goalDifference
    // The goal difference is a string, so it is parsed to tell positive values apart. A value that
    // does not parse, such as a dash, is read out unchanged.
    val diffValue = diff.toIntOrNull()
    // Positive goal differences are read out with a leading plus sign.
    diff = if (diffValue != null) {
        // Example: "2" becomes "+2", while "0" and "-1" are left as they are, so only positive
        // values gain a sign.
        if (diffValue > 0) "+$diff" else "$diff"
    } else {
        diff
    }
    sb.add("$diff ${stringResource(R.string.accessibility_standings_matches_goal_difference)}")
    sb.add("${standingStats.points} ${stringResource(R.string.accessibility_standings_matches_points)}")
    return sb.joinToString(" ")
}
