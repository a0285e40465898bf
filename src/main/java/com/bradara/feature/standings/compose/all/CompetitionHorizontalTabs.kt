/*
 * Draws competition tabs kept in step with a pager: a tab shows as selected when its index matches
 * the pager's current page, and tapping it launches an animated scroll there. The row type depends
 * on whether any page has a logo.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.PagerState
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel

import kotlinx.coroutines.launch

@Composable
fun CompetitionHorizontalTabs(
    modifier: Modifier,
    pagerState: PagerState,
    pages: List<AllStandingsPageDataModel>
) {
    val coroutineScope = rememberCoroutineScope()
    val isVisible = remember { mutableStateOf(true) }

    // Any logo id other than -1 picks the scrollable row; ids [-1, 5] give ScrollableTabRow, while
    // all -1 or an empty list give a fixed TabRow.
    val isTab: Boolean = pages.any { it.pageLogoResId != -1 }

    AnimatedVisibility(
        visible = isVisible.value,
        modifier = modifier
    ) {
        // Shared by both row variants so they render identical tabs and click handling.
        val tabs: @Composable () -> Unit = {
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { scrollToPage(pagerState, index) } }
                ) {
                    CompetitionTabLabel(page, LocalContentColor.current)
                }
            }
        }
        if (isTab) {
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage, tabs = tabs)
        } else {
            TabRow(selectedTabIndex = pagerState.currentPage, tabs = tabs)
        }
    }
}
