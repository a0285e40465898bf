package com.torsano.ui.tv.analytics

import androidx.compose.runtime.snapshotFlow

/**
 * Collects the pager's current page and reports each page as an opened clip.
 */
internal class ClipPagerCollector(private val service: ClipTvAnalyticsService) {

  /**
   * Suspends until the calling coroutine is cancelled. snapshotFlow skips values equal to the
   * previous one.
   */
  suspend fun collect() {
    val snapshotFlow = snapshotFlow(CurrentPageLambda(service))
    snapshotFlow.collect(ClipViewFlowCollector(service))
  }
}
