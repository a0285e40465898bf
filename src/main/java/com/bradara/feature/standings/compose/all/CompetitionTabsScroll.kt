/*
 * Animates the pager to a page; must be called from a coroutine.
 */
package com.bradara.feature.standings.compose.all

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
