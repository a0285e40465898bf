package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.ads.StorytellerAdTrackingPixel

/** Where the story pages' ad events go, with the ad's tracking pixels for each event. */
interface AdAnalytics {
    fun track(activity: StorytellerUserActivity)

    /** Calls those of [trackingPixels] that the ad gave for [eventType]. */
    fun trackPixels(eventType: StorytellerUserActivity.EventType, trackingPixels: List<StorytellerAdTrackingPixel>)
}
