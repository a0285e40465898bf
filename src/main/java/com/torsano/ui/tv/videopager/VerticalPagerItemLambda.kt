/*
 * The clip at the page index gets a ClipPage, and indices past the list draw nothing. Its state
 * comes from the shared map and is created on first use. Only the current page autoplays: with
 * page 1 current, page 1 plays and pages 0 and 2 don't. Playback start is reported through a
 * remembered StartedClipAnalyticsLambda and playback end through a new ClipAdvanceLambda.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class VerticalPagerItemLambda(val changedFlags: Int, val pagerState: PagerState, val feedModel: ClipFeedModel, val playerController: PlayerController, val analytics: ClipTvAnalyticsService, val coordinator: PlaybackCoordinator, val clipStates: MutableMap<String, ClipPageState>) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, intValue: Int, composer: Composer, someInt: Int) {
        feedModel.clips.getOrNull(intValue)?.let { model ->
            val id = model.id
            // Continuous play is read from the feed only when the state is created; later feed
            // changes leave existing states as they are.
            val state = clipStates.getOrPut(id) {
                ClipPageState(initialContinuousPlay = feedModel.continuousPlayEnabled)
            }
            val selected = pagerState.currentPage == intValue

            val startedAnalytics = remember(analytics) {
                StartedClipAnalyticsLambda(analytics)
            }

            val advance = ClipAdvanceLambda(
                feedModel = feedModel,
                coordinator = coordinator,
                analytics = analytics ,
            )

            ClipPage(
                clip = model,
                autoPlay = selected,
                exoPlayerService = playerController,
                tvClipStateHolder = state,
                onPlayerStarted = startedAnalytics,
                onAdvance = advance,
            )
        }
    }
}
