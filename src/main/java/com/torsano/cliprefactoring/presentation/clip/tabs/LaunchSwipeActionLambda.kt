/*
 * Handles a swipe on the followable layout. The reaction type set earlier on the state decides the
 * result: it either runs the selected clip's first-category action through the view model or opens
 * the followable screen.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.torsano.ui.util.followablelayout.FollowableState
import com.torsano.ui.util.followablelayout.SwipeReactionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSwipeActionLambda(
    private val scope: CoroutineScope,
    private val followableState: FollowableState,
    private val clipState: MutableState<ClipUiState>,
    private val viewModel: ClipTabViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (followableState.swipeReactionType == SwipeReactionType.TriggerAction) {
                // If the clip, its first category or that category's action is missing, a
                // TriggerAction swipe does nothing.
                clipState.value.selectedClip?.let { clip ->
                    clip.firstClipCategory?.let { category ->
                        category.action?.let { action ->
                            viewModel.onClipAction(activity, action)
                        }
                    }
                }
            } else {
                // Every other reaction type falls through to opening the screen.
                followableState.open()
            }
        }
    }
}
