/*
 * Function object that animates the pager to the following page in a new coroutine on the given
 * scope, because animateScrollToPage suspends.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToNextLauncher(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // currentPage is read when the coroutine runs, not when invoke() was called.
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}
