/*
 * Acts on a tap of the first tab. If the pager already shows page 0, it calls onReached; otherwise
 * it animates to page 0 without calling onReached.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState

internal class ScrollToFirstPage(
    private val pagerState: PagerState,
    private val onReached: LaunchClipCoroutine
) {
    suspend operator fun invoke() {
        if (pagerState.currentPage == 0) {
            onReached()
        } else {
            pagerState.animateScrollToPage(0)
        }
    }
}
