package com.bradara.feature.teams.presentation

import androidx.compose.foundation.pager.PagerState
import com.bradara.feature.teams.presentation.model.TeamsStateUiModel
import kotlinx.coroutines.CoroutineScope

// Moves the pager to the selected tab when it is not shown yet and that page exists
internal suspend fun CoroutineScope.scrollToTeamsTab(pagerState: PagerState, viewState: TeamsStateUiModel) {
    // Skips when already on the target page or when the target is out of range, e.g. index 3 with
    // 3 pages.
    if (pagerState.currentPage != viewState.selectedTabIndex && pagerState.pageCount > viewState.selectedTabIndex) {
        pagerState.animateScrollToPage(viewState.selectedTabIndex)
    }
}
