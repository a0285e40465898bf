/*
 * Acts on a tap of the second tab. If the pager already shows page 1, it calls onReached;
 * otherwise it animates there without calling it.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState

internal class ScrollToSecondPage(
    private val pagerState: PagerState,
    private val onReached: () -> Unit
) {
    suspend operator fun invoke() {
        if (pagerState.currentPage == 1) {
            onReached()
        } else {
            pagerState.animateScrollToPage(1)
        }
    }
}
