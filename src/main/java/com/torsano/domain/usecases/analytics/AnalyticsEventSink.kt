package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.StorytellerUserActivity

/**
 * Where story analytics events go.
 */
interface AnalyticsEventSink {
    fun track(activity: StorytellerUserActivity)
}
