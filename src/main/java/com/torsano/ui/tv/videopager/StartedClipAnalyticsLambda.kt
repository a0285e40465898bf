package com.torsano.ui.tv.videopager

import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

internal class StartedClipAnalyticsLambda(val analytics: ClipTvAnalyticsService) :
  Function2<ClipModel, ExoPlayer, Unit> {
  override fun invoke(startedClip: ClipModel, player: ExoPlayer) {
    // The started clip's view time runs from here, while the service tracks a feed; a clip
    // already marked viewing keeps its original start time.
    if (analytics.currentClipWithIndex() != null) {
      val holder = analytics.holderFor(startedClip.id)
      if (!holder.isViewing) {
        holder.isViewing = true
        holder.viewStartTime = System.currentTimeMillis()
      }
    }
  }
}
