package com.torsano.ui.tv.videopager

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class ClipAdvanceLambda(
  val feedModel: ClipFeedModel,
  val coordinator: PlaybackCoordinator,
  val analytics: ClipTvAnalyticsService,
) : () -> Unit {

  /**
   * Runs when playback ends. It advances only with continuous play on and a next clip available;
   * the view end is reported either way.
   */
  override fun invoke() {
    if (feedModel.continuousPlayEnabled && coordinator.canAdvance()) {
      coordinator.advance()
      coordinator.canAdvance()

      analytics.reportViewEnd()
      // Logs the clip now current with a 1-based position.
      analytics.currentClipWithIndex()?.let { (index, clip) ->
        analytics.clipAnalyticsManager.trackClipViewed(
          clip,
          index + 1,
          analytics.collection,
          null,
          analytics.clipKey.type,
          analytics.settledPage(),
          false,
          false,
          analytics.extras,
        )
      }
    } else {
      analytics.reportViewEnd()
    }
  }
}
