/*
 * Wraps the lifecycle observer call as a (Composer, Int) content function. Each invocation passes
 * the stored feed, pager state, analytics and clip state map, with bit 0b0001 set in the stored
 * flags.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class PagerContentLambda(val model: ClipFeedModel, val pagerState: PagerState, val analytics: ClipTvAnalyticsService, val clipStates: HashMap<String, ClipPageState>, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        observeLifecycle(model, pagerState, analytics, clipStates, composer, changedFlags or 0b0001)
    }
}
