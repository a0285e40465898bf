package com.torsano.ui.common

import com.torsano.domain.entities.StorytellerError
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implementación que permite emitir eventos directamente
 */
internal class ContentNotFoundEventsImpl : ScreenEvents {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * events sent with no collector are dropped.
     */
    val sharedFlow = MutableSharedFlow<ContentSink>()

    override suspend fun emitContentNotFound(
        isFromNextRequest: Boolean,
        error: StorytellerError?,
        currentPageIndex: Int
    ) {
        val event = ContentNotFoundEvent(isFromNextRequest, error, currentPageIndex)
        sharedFlow.emit(event)
    }

    /** The lists hear a load start (DefaultContentSink) before the fetch. */
    override suspend fun discardContentNotFound() {
        sharedFlow.emit(DefaultContentSink.INSTANCE)
    }
}
