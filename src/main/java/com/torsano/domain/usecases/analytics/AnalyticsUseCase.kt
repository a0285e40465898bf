package com.torsano.domain.usecases.analytics

import com.torsano.data.interactions.InteractionComponent
import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.storage.UserService
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.ads.StorytellerAdTrackingPixel

/**
 * The base of the analytics use cases: each event they build goes to the interaction service,
 * whose queue the activity daemons send to the server; so do the ads' tracking pixels.
 */
internal open class AnalyticsUseCase(
    private val interactionService: InteractionService,
    private val userService: UserService,
    private val activityDaemons: ActivityDaemons,
) : AnalyticsEventSink, AdAnalytics {
    override fun track(activity: StorytellerUserActivity) {
        activityDaemons.start()
        interactionService.trackActivity(activity)
    }

    /** Queues a call of each tracking pixel URL for the activity daemons. */
    fun trackPixels(urls: List<String>) {
        val queues = (interactionService as InteractionComponent).activityQueues
        activityDaemons.start()
        urls.forEach { queues.trackingQueue.put(InteractionComponent.TrackingPixelRequest(it)) }
    }

    override fun trackPixels(eventType: StorytellerUserActivity.EventType, trackingPixels: List<StorytellerAdTrackingPixel>) {
        trackPixels(trackingPixels.filter { it.eventType == eventType }.map { it.url })
    }
}
