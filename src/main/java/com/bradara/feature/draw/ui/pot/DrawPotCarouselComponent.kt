/*
 * Shows a horizontally swipeable row of pot cards, one page per entry in listPots, each pairing an
 * optional title with its teams. Page position lives in the caller's PagerState, so the caller can
 * read or drive the current page, while team and follow taps pass straight to its callbacks with
 * the team id.
 */
package com.bradara.feature.draw.ui.pot

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun DrawPotCarousel(
    listPots: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    onTeamClick: (String) -> Unit,
    permissionViewModel: INotificationPermissionViewModel,
    onFollowButtonClick: (teamId: String) -> Unit,
    state: PagerState,
    modifier: Modifier = Modifier,
) {
    val itemCount = listPots.size
    // A single pot keeps symmetric padding; otherwise the next pot peeks in from the end
    val lastItemSpacing =  if(listPots.size == 1) UefaTheme.sizes.spacing.m else UefaTheme.sizes.spacing.l

    // The top spacing is chained after the caller's modifier, so it adds to any padding the caller
    // already applied.
    val pagerModifier = modifier
        .wrapContentHeight()
        .padding(top = UefaTheme.sizes.spacing.m)
    val flingBehaviour = ScrollableDefaults.flingBehavior()

    // Start padding is always spacing m; with three pots the end padding becomes spacing l, which
    // differs from the start.
    HorizontalPager(
        count = itemCount,
        modifier = pagerModifier,
        state = state,
        contentPadding = PaddingValues(
            end = lastItemSpacing,
            start = UefaTheme.sizes.spacing.m
        ),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehaviour
    ) { page ->
        if (listPots.isNotEmpty()) {
            // The page index runs from 0 to itemCount minus 1, and itemCount is listPots.size, so
            // both lookups below stay in range.
            DrawPotCard(
                permissionViewModel = permissionViewModel,
                modifier = Modifier,
                title = listPots[page].first,
                teams = listPots[page].second,
                onTeamClick = onTeamClick,
                onFollowButtonClick = {
                    onFollowButtonClick(it)
                }
            )
        }
    }
}
