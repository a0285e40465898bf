/*
 * Starts a coroutine in the given scope that runs ScrollToFirstPage, so a non-suspending caller
 * can trigger it. invoke returns before the scroll or onReached finishes.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchScrollToFirstPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onReached: LaunchClipCoroutine
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScrollToFirstPage(pagerState, onReached).invoke()
        }
    }
}
