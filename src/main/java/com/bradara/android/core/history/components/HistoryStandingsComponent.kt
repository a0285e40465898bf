/*
 * Renders a titled section holding a season's group standings in a horizontal pager, one card per
 * group. When there is more than one group, each page is made narrower than the available width so
 * the next page shows at the edge; a single group fills the width. Every page is the standings
 * table from the standings feature, placed on a card whose colour matches the table background.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCard
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

@Composable
fun HistoryStandingsComponent(item: HistoryStandingsCardViewModel) {
    // The page count is read through a lambda, so the pager follows the size of item.standings; an
    // empty list gives zero pages and only the title shows.
    val pagerState = rememberPagerState(pageCount = { item.standings.size })
    // The same large spacing serves as the column's bottom padding, the title padding and the
    // pager's side padding, so their edges line up.
    val e = UefaTheme.sizes.spacing.l
    // Picks the page sizing below: peeking pages for several groups, full width for one.
    val hasMultiplePages = item.standings.size > 1
    Column(
        modifier = Modifier.padding(bottom = e),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier.padding(e),
            text = item.title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold
        )

        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = e),
            pageSize = if (hasMultiplePages) {
                // Leaves room so that the neighbouring page peeks in
                object : PageSize {
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int,
                        pageSpacing: Int
                    ): Int {
                        // For example, with 1000 px available and 24 px spacing a page is 1000 -
                        // 72 = 928 px, leaving 24 px for the gap and about 48 px of the following
                        // page in view.
                        return availableSpace - (pageSpacing * 3)
                    }
                }
            } else {
                // With only one page there is nothing to peek at, so it takes all the space.
                PageSize.Fill
            },
            pageSpacing = UefaTheme.sizes.spacing.s
        ) { index ->
            val currentItem = item.standings[index]
            // The index stays within 0 until standings.size, because the page count comes from
            // that size.
            HistoryStandingsOnboardingItem(item = currentItem)
        }
    }
}

/**
 * One page of the season's standings carousel: the group's table on a card, with its title, no
 * footer, ranks or highlight, and rows that open nothing.
 */
@Composable
fun HistoryStandingsOnboardingItem(item: GroupStandingUIModel) {
    Card(
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.elevation01),
    ) {
        GroupStandingsCard(
            standingsItem = item,
            showTitle = true,
            showFooter = false,
            compact = false,
            isHighlighted = false,
            showRank = false,
            backgroundColor = UefaTheme.colors.elevation.elevation01,
            standingsNavigation = StandingsNavigation.DEFAULT,
        )
    }
}
