/*
 * Starts analytics tracking for a clip feed: copies the feed, pager, extras and start time into
 * the analytics service, then replaces its collection job with a new collector.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.tv.analytics.ClipPagerCollector
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import kotlinx.coroutines.launch

internal suspend fun TrackClipOpenedCoroutine(
    analytics: ClipTvAnalyticsService,
    clipFeed: ClipFeedModel,
    pagerState: PagerState,
    openedArgs: HashMap<String, Any?>,
) {
    val args = openedArgs
    // The reason is fixed regardless of the arguments passed in.
    val reason = OpenedReason.CLIP_LIST_TAPPED
    analytics.clipFeed = clipFeed
    analytics.pager = pagerState
    analytics.initialOpenedReason = reason
    analytics.viewStartTime = System.currentTimeMillis()
    analytics.extras = args

    // Cancelling first keeps one collector running per analytics service.
    analytics.collectionJob?.cancel()
    analytics.collectionJob =
        analytics.scope.launch {
            ClipPagerCollector(analytics).collect()
        }
}
