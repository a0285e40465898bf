/*
 * Holds the pager state, a coroutine scope and the focus holder for D-pad handling in the clip
 * pager.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import com.torsano.ui.tv.ClipTvFocusHolder
import kotlinx.coroutines.CoroutineScope

data class PagerDpadEventResolver(
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val clipTvFocusHolder: ClipTvFocusHolder
) {

    /**
     * True only if no scroll is running and a later page exists. With pageCount 5, page 3 gives
     * true and page 4 gives false. With zero pages, 0 < -1 is false.
     */
    fun canScrollForward() = pagerState.run { isScrollInProgress.not() && currentPage < pageCount - 1 }
}
