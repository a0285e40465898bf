/*
 * Shows one season's matches as a titled header above a horizontally swipeable strip of match
 * cards. The header shows item.title and, when present, a tappable label that reports
 * HistorySeasonTab.MATCHES through onCtaClick. Each page wraps a MatchUnit in a fixed-height card
 * and forwards the tapped match's id, competition id and season year to onMatchClick. The pager's
 * page count and each page's content both come from item.matches, so that one list drives the
 * whole strip.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

@Composable
fun HistoryMatchesPager(
    item: HistorySeasonMatchesModel,
    onMatchClick: (matchId: String?, competitionId: String, seasonYear: Int?) -> Unit,
    onCtaClick: (HistorySeasonTab) -> Unit,
) {
    // The count is read through a lambda, so the pager picks up a new size when item.matches
    // changes; an empty list gives zero pages and no cards.
    val pagerState = rememberPagerState(
        pageCount = { item.matches.count() },
    )

    Column(
        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.m),
    ) {
        Row(
            modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
        ) {
            Text(
                text = item.title,
                style = UefaTheme.typography.m_130_SystemSemi,
                color = UefaTheme.colors.neutral.text01,
            )
            // The weighted spacer takes all free width, which pushes the optional label to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            // When ctaText is null, no action label is shown and onCtaClick cannot be triggered.
            // The label opens the season's matches tab.
            item.ctaText?.let {
                Text(
                    modifier = Modifier.clickable { onCtaClick(HistorySeasonTab.MATCHES) },
                    text = it,
                    style = UefaTheme.typography.s_110_SystemSemiBold,
                    color = UefaTheme.colors.brand.interaction,
                )
            }
        }

        // Pages are indexed from 0 up to item.matches.count() minus one, so
        // item.matches[currentPage] stays in range while the count and the list agree.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
            // Leaves room for the next page to peek in
            pageSize = object : PageSize {
                // Each page is narrower than the available space by three spacings; for example,
                // with 1000 px available and 24 px spacing a page is 1000 - 72 = 928 px wide.
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                    return availableSpace - pageSpacing * 3
                }
            },
            pageSpacing = UefaTheme.sizes.spacing.s,
            verticalAlignment = Alignment.Bottom,
        ) { currentPage ->
            // The match is read again whenever the matches list or the page changes.
            val match = remember(item.matches, currentPage) { item.matches[currentPage] }
            // The fixed 97dp height keeps every card the same size whatever its content, and with
            // Alignment.Bottom the pages line up on their bottom edge.
            Card(
                modifier = Modifier.height(97.dp),
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
                colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.background),
            ) {
                Box {
                    // The callback type allows a null matchId and seasonYear, and both are passed
                    // on unchanged; the competition id is always non-null.
                    MatchUnit(
                        data = match,
                        onMatchClick = { onMatchClick(match.matchId, match.generalInfo.matchCompetitionId, match.generalInfo.seasonYear) },
                    )
                }
            }
        }
    }
}
