/*
 * Wraps the Renderpager call as a (Composer, Int) content function. Each invocation passes the
 * same modifier, feed, player controller, focus holder, analytics, clip state map and content
 * lambda, with bit 0b0001 set in the second stored flags value.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.ClipTvFocusHolder
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class VideoPagerContentLambda(val modifier: Modifier, val feedModel: ClipFeedModel,
                              val changedFlags: Int, val playerController: PlayerController,
                              val focusHolder: ClipTvFocusHolder, val analytics: ClipTvAnalyticsService,
                              val clipStates: HashMap<String, ClipPageState>, val content: (Any?, Any?) -> Unit,
                              val changedFlags2: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
      Renderpager(modifier, feedModel, changedFlags, playerController, focusHolder, analytics, clipStates, content, composer, changedFlags2 or 0b0001)
  }
}
