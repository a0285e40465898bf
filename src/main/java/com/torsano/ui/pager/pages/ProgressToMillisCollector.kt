/*
 * Converts each progress fraction to elapsed milliseconds of the page, treating duration as
 * seconds, so fraction 0.25 of duration 8 gives 2000.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.PageProgressUpdate
import kotlinx.coroutines.flow.FlowCollector

class ProgressToMillisCollector(
    private val downstream: FlowCollector<Float>,
    private val pageState: StoryPageViewModel
) : FlowCollector<PageProgressUpdate> {
    override suspend fun emit(value: PageProgressUpdate) {
        val millis = value.fraction * pageState.page.duration * 1000L
        downstream.emit(millis)
    }
}
