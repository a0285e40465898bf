/*
 * An interface with a single method, track, taking one StorytellerUserActivity.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.StorytellerUserActivity

/**
 * Reports one user activity.
 */
interface AnalyticsTracker {
    fun track(activity: StorytellerUserActivity)
}
