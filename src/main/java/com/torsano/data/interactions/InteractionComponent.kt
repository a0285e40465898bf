package com.torsano.data.interactions

import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.StorytellerUserActivity
import java.util.concurrent.LinkedBlockingQueue

/**
 * The [InteractionService] whose queues the activity daemons drain: activities go to the
 * server in batches, tracking pixels are called one by one.
 */
internal class InteractionComponent : InteractionService {
    val activityQueues = ActivityQueues()

    override fun trackActivity(activity: StorytellerUserActivity) {
        if (activity.type in InteractionEventTypes.trackedEventTypes) {
            activityQueues.activityQueue.put(activity)
        }
    }

    class ActivityQueues {
        val activityQueue = LinkedBlockingQueue<StorytellerUserActivity>()
        val trackingQueue = LinkedBlockingQueue<TrackingPixelRequest>()
        var session: InteractionSession = InteractionSession.EMPTY
    }

    /** One call of a tracking pixel URL. */
    class TrackingPixelRequest(val trackingPixelUrl: String)
}
