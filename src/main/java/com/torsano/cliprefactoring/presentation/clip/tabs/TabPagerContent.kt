/*
 * Composes the two tab strips of the clip pager: For You for page 0, aligned to the end, and
 * Following for page 1, aligned to the start. Each strip takes its title from the theme, with a
 * default, and shortens it to half a fixed width. It shows selection from the pager's current page
 * and draws its border from the toggle's active state. Visibility tracking writes into the
 * selected states, taps call click() on the toggle states, and width reports go into the Dp float
 * states.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.util.ToggleButtonState

private class TabPagerContent(
    private val tabsState: ClipUiState,
    private val pagerState: PagerState,
    private val forYouState: ToggleButtonState,
    private val forYouDp: MutableState<Float>,
    private val followingState: ToggleButtonState,
    private val followingDp: MutableState<Float>,
    private val forYouSelected: MutableState<Boolean>,
    private val followingSelected: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // If any link in the theme chain is null, the default title is used.
        val forYouTitle = tabsState.theme?.behavior?.following?.feedTitles?.forYou ?: "For You"
        val density = LocalDensity.current
        // 375f / 2 gives 187.5f, the width limit that each title gets in truncateMiddle.
        val maxWidth = 375f / 2
        val displayForYouTitle = truncateMiddle(forYouTitle, density, maxWidth.toFloat())
        // Selection comes from the pager page. forYouSelected is written by the visibility handler
        // and is not read here.
        val isForYouSelected = pagerState.currentPage == 0
        val forYouModifier = Modifier
            .trackVisibility(BooleanStateSetter(forYouState, forYouSelected))
        val forYouBorderColor =
            if (forYouState.activeState.value) Color.g else Color.n
        TabStrip(
            title = displayForYouTitle,
            isSelected = isForYouSelected,
            horizontalArrangement = Arrangement.End,
            modifier = forYouModifier.border(2.dp, forYouBorderColor, RectangleShape),
            onTap = RetryActionInvoker(forYouState),
            dpStateUpdater = remember(
                forYouDp
            ) {
                ForYouDpStateUpdater(forYouDp)
            }
        )

        val followingTitle =
            tabsState.theme?.behavior?.following?.feedTitles?.following ?: "Following"
        val displayFollowingTitle =
            truncateMiddle(followingTitle, density, maxWidth.toFloat())
        // Following is the selected tab only when the pager is on page 1.
        val isFollowingSelected = pagerState.currentPage == 1
        val followingModifier = Modifier
            .trackVisibility(BooleanToggleHandler(followingState, followingSelected))
        val followingBorderColor =
            if (followingState.activeState.value) Color.g else Color.n
        TabStrip(
            title = displayFollowingTitle,
            isSelected = isFollowingSelected,
            horizontalArrangement = Arrangement.Start,
            modifier = followingModifier.border(2.dp, followingBorderColor, RectangleShape),
            onTap = ReloadActionInvoker(followingState),
            dpStateUpdater = remember(
                followingDp
            ) {
                FollowingDpStateUpdater(followingDp)
            }
        )
    }
}
