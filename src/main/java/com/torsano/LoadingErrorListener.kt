/*
 * Listener that passes the error of each LoadingError event to its callback and ignores all other
 * event types.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

class LoadingErrorListener(
    private val onLoadingError: (error: StorytellerError) -> Unit
) : MediaLoadingListener {
    override fun onEvent(event: LoadingEvent) {
        when (event) {
            is LoadingError -> onLoadingError(event.error)
            else -> { /* no-op */ }
        }
    }
}
