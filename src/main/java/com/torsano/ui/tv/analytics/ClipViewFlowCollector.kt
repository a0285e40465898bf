package com.torsano.ui.tv.analytics

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a clip as opened each time the pager moves to a page and starts its view timer.
 */
internal class ClipViewFlowCollector(private val service: ClipTvAnalyticsService) :
  FlowCollector<Int> {

  override suspend fun emit(pageIndex: Int) {
    // The first counted page uses the initial reason and every later page counts as a swipe. The
    // reason is read before the counter moves.
    val openedReason = if (service.pageChangeCount == 0) service.initialOpenedReason else OpenedReason.SWIPE
    // An index past the end of the feed is dropped without tracking or counting.
    val clip = service.clipFeed.clips.getOrNull(pageIndex) ?: return

    service.pageChangeCount++
    service.clipAnalyticsManager.trackClipOpened(
      clip, pageIndex + 1, openedReason, service.collection, null, service.clipKey.type, 0, false,
      pageIndex == service.clipFeed.clips.lastIndex, service.extras,
    )

    val state = service.holderFor(clip.id)
    // Only starts the timer if it isn't already running, so an ongoing view keeps its start time.
    if (!state.isViewing) {
      state.isViewing = true
      state.viewStartTime = System.currentTimeMillis()
    }
  }
}
