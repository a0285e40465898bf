package com.torsano.ui.tv.videopager

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

/**
 * Opens a viewing interval for the current clip on resume and returns a PauseAnalyticsEffect, so
 * the matching pause or dispose closes that same interval.
 */
internal class ResumeAnalyticsEffect(private val analytics: ClipTvAnalyticsService) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        analytics.currentClipWithIndex()?.let { (_, currentClip) ->
            run {
                val viewState = analytics.holderFor(currentClip.id)
                // The isViewing check keeps a repeated resume from moving viewStartTime forward on
                // an interval that is already open, which would drop the time viewed before it.
                if (!viewState.isViewing) {
                    viewState.isViewing = true
                    viewState.viewStartTime = System.currentTimeMillis()
                }
            }
        }
        return PauseAnalyticsEffect(analytics)
    }
}
