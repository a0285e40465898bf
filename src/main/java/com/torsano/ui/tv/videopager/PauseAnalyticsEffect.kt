/*
 * Closes the current clip's open viewing interval when the screen pauses or the effect is
 * disposed. The elapsed milliseconds are added to the clip's accumulated view time. Nothing
 * happens when there is no current clip or no open interval.
 */
package com.torsano.ui.tv.videopager

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

internal class PauseAnalyticsEffect(private val analytics: ClipTvAnalyticsService) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        val (_, currentClip) = analytics.currentClipWithIndex() ?: return
        val viewState = analytics.holderFor(currentClip.id)
        if (viewState.isViewing) {
            viewState.isViewing = false
            // Example: viewing began at 10,000 ms and the pause comes at 13,500 ms, so 3,500 ms is
            // added.
            val viewDuration = System.currentTimeMillis() - viewState.viewStartTime
            viewState.accumulatedViewTime = viewState.accumulatedViewTime + viewDuration
        }
    }
}
