package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
 * Header for a league table: an optional live badge on the left and the column titles
 * right-aligned on the same line.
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
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = UefaTheme.sizes.spacing.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes this box take all the leftover width. It stays even when not live, so
        // the titles are always pushed to the right edge.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (isLive) {
                LiveNow(
                    Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
                    isAnimated = true,
                    showLabel = true,
                    stringRes = R.string.core_live_indicator
                )
            }
        }

        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The titles are drawn in list order. That order must match the order of the cells in
            // each row, or the headers will sit over the wrong values.
            headerData.forEach { headerTitle ->
                if (headerTitle == StandingGroupHeaderTitle.FORM) {
                    // The form column has a fixed 60.dp width and no start padding, so its title
                    // lines up with the form cells.
                    TeamDataText(
                        modifier = Modifier.width(60.dp),
                        text = stringResource(headerTitle.headerTitleRes).uppercase(),
                        typography = UefaTheme.typography.xs_110_SystemSemiBold,
                        color = UefaTheme.colors.neutral.text01,
                    )
                } else {
                    // When showPoints is true, the POINTS title uses paddingEnd as its start
                    // padding. Every other title uses paddingStart.
                    TeamDataText(
                        modifier = Modifier.selectModifier(
                            showPoints && headerTitle == StandingGroupHeaderTitle.POINTS,
                            onContent = { Modifier.padding(start = paddingEnd) },
                            onNotContent = { Modifier.padding(start = paddingStart) },
                        ),
                        text = stringResource(headerTitle.headerTitleRes).uppercase(),
                        typography = UefaTheme.typography.xs_110_SystemSemiBold,
                        color = UefaTheme.colors.neutral.text01
                    )
                }
            }
        }
    }
}

/**
 * One table row. The left part stays fixed, and the stats scroll horizontally, following the given
 * scrollState.
 */
@Composable
fun LeagueStandingsItem(
    modifier: Modifier,
    headerData: List<StandingGroupHeaderTitle>,
    model: GroupStandingUIModel,
    scrollState: ScrollState,
    showHeader: Boolean = true,
    clickable: Boolean,
    data: LeagueStandingsMeasurementsData
) {
    // No qualification header icons are drawn here. The overflow slot gets showHeader and
    // clickable, but the fixed slot gets neither.
    ScrollableRow(
        modifier = modifier,
        scrollState = scrollState,
        nonScrollableContent = {
            LeagueStandingsRowSlot(
                data = data,
                model = model,
                rowSlot = LeagueRankingRowSlot.NON_SCROLLABLE_CONTENT
            )
        },
        scrollableContent = {
           BaseStandingsRowSlot(
                rankingLabel = stringResource(id = R.string.competition_label_stats),
                headerTitles = headerData,
                clickable = clickable,
                data = data,
                qualificationHeaderIcons = { }
            )
        },
        scrollableOverflowContent = {
            LeagueStandingsRowSlot(data = data, showHeader = showHeader, clickable = clickable, rowSlot = LeagueRankingRowSlot.SCROLLABLE_OVERFLOW_CONTENT)
        }
    )
}
