/*
 * Launches ScrollToSecondPage in the given scope, so a plain click handler can start it. The call
 * returns at once, while the scroll or onReached runs later.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchScrollToSecondPage(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onReached: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScrollToSecondPage(pagerState, onReached).invoke()
        }
    }
}
