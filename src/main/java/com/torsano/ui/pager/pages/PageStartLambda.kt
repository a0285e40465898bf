/*
 * Marks the pager as started and emits a zero-progress update that carries the current page's
 * duration, so progress listeners begin from the start.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.PageProgressUpdate
import kotlinx.coroutines.CoroutineScope

internal class PageStartLambda(
    private val owner: StoryNativeAdFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pagerViewModel = owner.pagerViewModel.value
        // Set before emitting, so a collector reacting to the update already sees the started
        // state.
        pagerViewModel.startedState.value=true
        pagerViewModel.progressUpdates.emit(
            PageProgressUpdate(
                progress = 0.0f,
                pageDuration = pagerViewModel.pageHolder.currentPage.value.duration
            )
        )
    }
}
