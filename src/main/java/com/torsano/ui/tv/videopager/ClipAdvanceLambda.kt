package com.torsano.ui.tv.videopager

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import kotlinx.coroutines.launch

internal class ClipAdvanceLambda(
  val feedModel: ClipFeedModel,
  val coordinator: PagerDpadEventResolver,
  val analytics: ClipTvAnalyticsService,
) : () -> Unit {
  /**
   * Runs when playback ends. It advances only with continuous play on and a next clip available,
   * reported as the next clip with the time the ended one was viewed; the view end is reported
   * either way.
   */
  override fun invoke() {
    val elapsed = analytics.reportViewEnd()
    if (feedModel.continuousPlayEnabled && coordinator.canScrollForward()) {
      // Logs the clip that ended with a 1-based position, then moves on.
      analytics.trackCurrentClip { clip, position, isLast ->
        trackNextClip(clip, position, analytics.collection, null, analytics.clipKey.type, elapsed, false, isLast, analytics.extras)
      }
      coordinator.coroutineScope.launch { ScrollForwardAction(coordinator)() }
    }
  }
}
