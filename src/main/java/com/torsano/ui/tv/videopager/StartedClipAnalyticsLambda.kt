package com.torsano.ui.tv.videopager

import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class StartedClipAnalyticsLambda(val analytics: ClipTvAnalyticsService) :
  Function2<ClipModel, ExoPlayer, Unit> {

  override fun invoke(startedClip: ClipModel, player: ExoPlayer) {
    // Start events are tracked only while the service has a current clip; otherwise the start is
    // dropped.
    if (analytics.currentClip != null) {
      analytics.playbackAnalyticsUseCase.trackClipStarted(startedClip, player, analytics.extras)
    }
  }
}
