package com.torsano.ui.common

import com.torsano.domain.entities.StorytellerError

/**
 * Where a story load tells the lists that it started and how it finished.
 */
interface ScreenEvents {
    /** A load finished; [error] is null when content was found. */
    suspend fun emitContentNotFound(
        isFromNextRequest: Boolean,
        error: StorytellerError?,
        currentPageIndex: Int = 0
    )

    /** A new load starts, so an earlier not-found result no longer holds. */
    suspend fun discardContentNotFound()
}
