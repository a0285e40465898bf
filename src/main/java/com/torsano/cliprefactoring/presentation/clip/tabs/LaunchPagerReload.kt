/*
 * A no-argument callback that launches, in the given scope, a reset: pause playback, scroll the
 * pager back to its first page, then reload embedded clips.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPagerReload(
    private val scope: CoroutineScope,
    private val pagerModel: ClipScreenState,
    private val pagerState: PagerState,
    private val embeddedClips: StorytellerEmbeddedClipsState?
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerModel.isPaused.value = true
            // animateScrollToPage suspends until the scroll ends, so the reload starts only once
            // page 0 is reached. With no embedded state, only the pause and the scroll happen.
            pagerState.animateScrollToPage(0)
            embeddedClips?.reloadData()
        }
    }
}
