/*
 * Builds the vertical pager of clips inside a Box. Pages are keyed by ClipKeyLambda, so a page
 * keeps its state when clips move. Each page is drawn by a VerticalPagerItemLambda built from the
 * same shared arguments, including the clip state map that every page reads and fills.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class PagerBoxLambda(val changedFlags: Int, val pagerState: PagerState, val feedModel: ClipFeedModel, val playerController: PlayerController, val analytics: ClipTvAnalyticsService, val coordinator: PlaybackCoordinator, val clipStates: MutableMap<String, ClipPageState>) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(ts: BoxScope, cr: Composer, some: Int) {
    val keyProvider = ClipKeyLambda(feedModel)
      VerticalPager(
        state = pagerState,
        modifier = Modifier,
        key = keyProvider,
      ) { intValue ->
          VerticalPagerItemLambda(changedFlags, pagerState, feedModel,
              playerController, analytics, coordinator, clipStates).invoke(this, intValue, currentComposer, 0)
      }
    }
}
