/*
 * Handles a newly selected clip. It updates the view model's selection, reports the title and feed
 * size through the callbacks, and chooses how a swipe on the followable layout should respond.
 * LaunchSwipeActionLambda later reads that reaction type.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.util.followablelayout.FollowableState
import com.torsano.ui.util.followablelayout.SwipeReactionType
import kotlinx.coroutines.flow.update

class OnClipSelectedLambda(
    private val viewModel: ClipTabViewModel,
    private val onTitleChanged: (String) -> Unit,
    private val followableState: FollowableState,
    private val onFeedLoaded: (ClipModel, Int?) -> Unit,
    private val clipState: MutableState<ClipUiState>,
) : (ClipModel?) -> Unit {
    override fun invoke(clip: ClipModel?) {
        // This runs before the state update below. Ad progress resets only when the id changes,
        // including to or from null, so reselecting the same clip keeps it.
        if (clip?.id != viewModel.uiState.value.selectedClip?.id) {
            viewModel.stopAdProgress()
            viewModel.adInteracted = false
        }
        viewModel.uiState.update {
            it.copy(
                selectedClip = clip
            )
        }
        // A null clip passes an empty title.
        onTitleChanged(clip?.id ?: "")
        // The total comes from the clipState passed in, not from the view model. With no feed it
        // is 0; a feed total of 12 gives onFeedLoaded(clip, 12).
        clip?.let { onFeedLoaded(it, clipState.value.clipFeed?.total ?: 0) }

        // Only an explicit true gives TriggerAction. A false or null flag, or a missing category
        // or clip, all give OpenScreen.
        val swipeType = clip?.firstClipCategory?.isFollowableActionEnabled?.let { watchAction ->
            if (watchAction) {
                SwipeReactionType.TriggerAction
            } else {
                SwipeReactionType.OpenScreen
            }
        } ?: SwipeReactionType.OpenScreen
        followableState.swipeReactionType = swipeType
    }
}
