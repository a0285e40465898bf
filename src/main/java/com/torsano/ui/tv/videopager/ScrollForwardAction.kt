/*
 * Suspends while animating the pager to the page after the current one.
 */
package com.torsano.ui.tv.videopager

internal class ScrollForwardAction(private val resolver: PagerDpadEventResolver) {
    /**
     * The upper bound is not checked here; canScrollForward on the resolver covers that case.
     */
    suspend operator fun invoke() = with(resolver.pagerState) {
        animateScrollToPage(currentPage + 1)
    }
}
