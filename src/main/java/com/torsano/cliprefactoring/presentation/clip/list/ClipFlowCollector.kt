package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Collects the clip events with a [PullToRefreshCollector]; the collection never completes.
 */
internal class ClipFlowCollector(
    private val state: ClipEventHolder,
    private val onClips: ClipsReloadHandler,
) {
    suspend fun run() {
        // Collecting a SharedFlow never completes normally, so run returns only when its coroutine
        // is cancelled.
        state.events.asSharedFlow().collect(PullToRefreshCollector(onClips))
    }
}
