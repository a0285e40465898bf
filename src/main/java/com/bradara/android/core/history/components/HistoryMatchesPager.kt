package com.bradara.android.core.history.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

import com.bradara.android.core.history.presentation.season.model.HistorySeasonEventModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Shows a title row with an optional action label, then a horizontally paged list of the item's
 * matches.
 */
@Composable
fun HistoryMatchesPager(
    item: HistorySeasonMatchesModel,
    onMatchClick: (HistorySeasonEventModel, Int, HistorySeasonEventModel?) -> Unit,
    onCtaClick: (Int) -> Unit,
) {
    // The page count is read through a lambda, so it follows item.matches; an empty list gives
    // zero pages.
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
            // Takes the remaining width, so the action label sits at the row's trailing edge.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            // When ctaText is null, no action label is shown and onCtaClick cannot be triggered.
            item.ctaText?.let {
                Text(
                    modifier = Modifier.clickable { onCtaClick(2) },
                    text = it,
                    style = UefaTheme.typography.s_110_SystemSemiBold,
                    color = UefaTheme.colors.brand.interaction,
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
            // Leaves room for the next page to peek in
            pageSize = object : PageSize {
                // For example, 360 px of space and 8 px spacing give 336 px pages, leaving 24 px
                // for the next page.
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                    return availableSpace - pageSpacing * 3
                }
            },
            pageSpacing = UefaTheme.sizes.spacing.s,
            verticalAlignment = Alignment.Bottom,
        ) { currentPage ->
            onMatchClick(item.matches[currentPage], currentPage, null)
        }
    }
}
