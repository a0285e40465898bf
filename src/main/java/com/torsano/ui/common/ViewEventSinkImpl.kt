package com.torsano.ui.common

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the story player's events to the story lists' data sources (StoriesDataSource.collectEvents).
 * One buffered slot, so an event sent from a non-suspending caller is not lost while a list collects.
 */
internal class ViewEventSinkImpl : ViewEventSink {
    val events = MutableSharedFlow<ScreenCallbacks>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun clearStoryAnimationsState(storyId: String) {
        events.tryEmit(TileSelectedResult(storyId))
    }
}
