/*
 * Reports the pager's current page index to the callback each time notifyPage() is called; it does
 * not watch for changes itself.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState

private class PageChangeNotifier(
    private val onPageChanged: (Int) -> Unit,
    private val pagerState: PagerState
) {
    fun notifyPage() {
        onPageChanged(pagerState.currentPage)
    }
}
