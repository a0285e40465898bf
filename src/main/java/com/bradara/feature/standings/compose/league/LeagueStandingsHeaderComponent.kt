/*
 * Draws the row of column titles that sits above standings tables, in two forms.
 * LeagueStandingsHeader lays the titles out in a fixed row, with an optional live badge filling
 * the leftover width at the start. LeagueStandingsHeaderComponent places them inside scrolling
 * content whose sizes come from a LeagueStandingsMeasurementsData. Both turn each
 * StandingGroupHeaderTitle into an uppercased string resource drawn by TeamDataText in the same
 * small semibold style and neutral colour, so the titles look alike in either form. The order of
 * headerData is the left-to-right order of the titles on screen.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.misc.LiveNow
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.TeamDataText
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle

/**
 * Non-scrolling header: the titles sit at the end of a full-width row, and their widths come from
 * their own text, except FORM.
 */
@Composable
fun LeagueStandingsHeader(
    modifier: Modifier,
    isLive: Boolean,
    headerData: List<StandingGroupHeaderTitle>,
    showPoints: Boolean,
    paddingStart: Dp = UefaTheme.sizes.spacing.xs,
    paddingEnd: Dp = UefaTheme.sizes.spacing.xs
) {
    // The bottom padding of spacing.l separates the titles from the first team row below them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = UefaTheme.sizes.spacing.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight(1f) box takes all the width the titles leave free, so the titles are pushed
        // to the end even when the box is empty because isLive is false.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (isLive) {
                // The badge is always drawn with live set to true and in its compact form; whether
                // it appears at all depends only on isLive.
                LiveNow(
                    Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
                    live = true,
                    showBadge = null,
                    compact = true,
                    count = R.string.core_live_indicator
                )
            }
        }

        // wrapContentWidth sizes this inner row to its titles, and Top alignment lines up titles
        // of different heights by their top edge.
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            headerData.forEach { headerTitle ->
                if (headerTitle == StandingGroupHeaderTitle.FORM) {
                    // FORM is the only title with a fixed width of 60.dp, and it gets no start
                    // padding.
                    TeamDataText(
                        modifier = Modifier.width(60.dp),
                        value = stringResource(headerTitle.headerTitleRes).uppercase(),
                        style = UefaTheme.typography.xs_110_SystemSemiBold,
                        color = UefaTheme.colors.neutral.text01,
                    )
                } else {
                    // Every other title gets a start padding; the condition decides between the
                    // two. The ifModifier branch uses paddingEnd and the elseModifier branch uses
                    // paddingStart, and only POINTS, when showPoints is true, can meet the
                    // condition.
                    TeamDataText(
                        modifier = Modifier.selectModifier(
                            showPoints && headerTitle == StandingGroupHeaderTitle.POINTS,
                            elseModifier = { padding(start = paddingStart) },
                            ifModifier = { padding(start = paddingEnd) },
                        ),
                        value = stringResource(headerTitle.headerTitleRes).uppercase(),
                        style = UefaTheme.typography.xs_110_SystemSemiBold,
                        color = UefaTheme.colors.neutral.text01
                    )
                }
            }
        }
    }
}

/**
 * The column titles of a table whose stats scroll sideways: the titles scroll with the rows'
 * stats through the shared scrollState, after a fixed start as wide as the rows' team part; the
 * live badge stays at the start. showHeader adds a points title after the columns.
 */
@Composable
fun LeagueStandingsHeaderComponent(
    modifier: Modifier,
    headerData: List<StandingGroupHeaderTitle>,
    model: GroupStandingUIModel,
    scrollState: ScrollState,
    showHeader: Boolean,
    showDecimalPoints: Boolean,
    data: LeagueStandingsMeasurementsData
) {
    // The header slot is left empty. Titles go into the scrollable content, after a Spacer as wide
    // as the fixed start plus the minimum team-name width. When showHeader is true, POINTS is
    // appended after headerData, so [PLAYED, GD] becomes [PLAYED, GD, POINTS].
    ScrollableRow(
        modifier = modifier,
        scrollState = scrollState,
        header = {},
        scrollableContent = {
            Spacer(modifier = Modifier.width(data.fixedStartWidth + data.minTeamNameWidth))
            val titles = if (showHeader) headerData + StandingGroupHeaderTitle.POINTS else headerData
            titles.forEach { headerTitle ->
                // Decimal values (points, club coefficient) take the wider column.
                val wide = showDecimalPoints && (headerTitle == StandingGroupHeaderTitle.POINTS ||
                    headerTitle == StandingGroupHeaderTitle.CLUB_COEFFICIENT)
                // The end padding is applied before the width, so each title takes its column
                // width plus defaultColumnSpacing. For example, three titles with one of them wide
                // span two defaultColumnWidth, one decimalColumnWidth and three spacings.
                TeamDataText(
                    modifier = Modifier
                        .padding(end = data.defaultColumnSpacing)
                        .width(if (wide) data.decimalColumnWidth else data.defaultColumnWidth),
                    value = stringResource(headerTitle.headerTitleRes).uppercase(),
                    style = UefaTheme.typography.xs_110_SystemSemiBold,
                    color = UefaTheme.colors.neutral.text01
                )
            }
        },
        rowContent = if (model.isLive) {
            {
                // rowContent is null when the model is not live, so ScrollableRow receives no
                // lambda at all rather than an empty one.
                LiveNow(
                    Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
                    live = true,
                    showBadge = null,
                    compact = true,
                    count = R.string.core_live_indicator
                )
            }
        } else null
    )
}
