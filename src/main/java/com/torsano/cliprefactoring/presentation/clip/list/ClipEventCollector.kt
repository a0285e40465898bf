/*
 * Maps each UI event from a flow to one response, using ordered checks where the first match wins.
 * A Reload on an active list reloads the clips. On a Following feed whose current page's clip has
 * initState 1, a follow event shows the visible state and any other event dismisses. With no
 * category id, every event shows the visible state. Otherwise the list navigates back and playback
 * pauses.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction
import com.torsano.cliprefactoring.presentation.clip.utils.ClipFollowEvent
import com.torsano.cliprefactoring.presentation.clip.utils.ClipUiEvent
import com.torsano.cliprefactoring.presentation.clip.utils.Reload
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import kotlinx.coroutines.flow.FlowCollector

class ClipEventCollector(
    private val isActive: Boolean,
    private val onAction: ReloadClipsAction,
    private val clipKey: ClipKey,
    private val feedModel: ClipFeedModel,
    private val pagerState: PagerState,
    private val onDismiss: (() -> Unit)?,
    private val navigator: ClipListBackAction,
    private val presentationModel: ClipScreenState,
    private val visibleState: MutableState<Boolean>,
) : FlowCollector<ClipUiEvent> {
    override suspend fun emit(value: ClipUiEvent) {
        when {
            // A Reload on an inactive list falls through to the later checks. For example, with
            // isActive false and a null categoryId, a Reload only sets visibleState to true.
            isActive && value == Reload -> onAction()
            (clipKey.type is ClipKey.Type.Following) && feedModel.clips[pagerState.currentPage].initState == 1 -> {
                // feedModel is fixed when the collector is built, but currentPage is read at each
                // emit. The page must therefore index into that clip list.
                if (value == ClipFollowEvent) {
                    visibleState.value = true
                } else {
                    // Every event other than ClipFollowEvent lands here, including a Reload that
                    // the first check skipped. If onDismiss is null, nothing happens.
                    onDismiss?.invoke()
                }
            }
            clipKey.categoryId == null -> {
                visibleState.value = true
            }
            else -> {
                // Reached only when a category id is present. The back action gets true, and
                // playback is paused through the shared screen state.
                navigator(true)
                presentationModel.isPaused.value = true
            }

        }
    }
}
