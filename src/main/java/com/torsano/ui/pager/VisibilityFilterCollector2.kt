/*
 * A flow collector that forwards only false values, and only once the fragment has initialized;
 * true values are always dropped.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.FlowCollector

class VisibilityFilterCollector2(
    private val downstream: FlowCollector<Any?>,
    private val pagerState: StoryFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value throws ClassCastException here.
        if (!(value as Boolean)) {
            // Any false value that arrives before initialization is discarded and not replayed
            // later.
            if (pagerState.hasInitialized) {
                downstream.emit(value)
            }
        }
    }
}
