/*
 * Checks that the listener built by withErrorAction calls the action with the error of each
 * LoadingError event. It also passes every event, errors included, to the wrapped listener in
 * order.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError
import org.junit.Assert.assertEquals
import org.junit.Test

/** withErrorAction hands a load's error to the action and still passes every event on. */
class ListenerExtensionsTest {
    @Test
    fun anErrorReachesTheActionAndEveryEventTheDelegate() {
        val seen = mutableListOf<LoadingEvent>()
        val errors = mutableListOf<StorytellerError>()
        val listener = object : MediaLoadingListener {
            override fun onEvent(event: LoadingEvent) { seen += event }
        }.withErrorAction { errors += it }

        listener.onEvent(CompletedEvent)
        listener.onEvent(LoadingError(StorytellerError.ContentNotFoundError))

        assertEquals(listOf(StorytellerError.ContentNotFoundError), errors)
        // A newly built LoadingError compares equal to the one sent, so LoadingError needs value
        // equality.
        assertEquals(listOf(CompletedEvent, LoadingError(StorytellerError.ContentNotFoundError)), seen)
    }
}
