package com.torsano.data.interactions

import com.torsano.domain.entities.StorytellerUserActivity

/**
 * Takes the user activities that are reported to the Storyteller server.
 */
interface InteractionService {
    /** Queues the activity for the server when its type is one of the tracked interactions. */
    fun trackActivity(activity: StorytellerUserActivity)
}
