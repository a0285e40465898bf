/*
 * Feeds three activities of different types to a fresh component and checks the queue. The opened
 * clip and voted poll are kept in arrival order, and the dismissed clip is dropped.
 */
package com.torsano.data.interactions

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Only the tracked interactions go to the queue that the activity daemon sends to the server. */
class InteractionComponentTest {
    @Test
    fun onlyTrackedInteractionsAreQueued() {
        val component = InteractionComponent()
        component.trackActivity(StorytellerUserActivity(type = EventType.OPENED_CLIP))
        // A dismissed clip is not among the tracked types, so it never reaches the queue.
        component.trackActivity(StorytellerUserActivity(type = EventType.DISMISSED_CLIP))
        component.trackActivity(StorytellerUserActivity(type = EventType.VOTED_POLL))

        assertEquals(
            listOf(EventType.OPENED_CLIP, EventType.VOTED_POLL),
            component.activityQueues.activityQueue.map { it.type },
        )
    }
}
