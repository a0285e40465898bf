package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.presentation.clip.list.SwipeLauncher
import kotlinx.coroutines.launch

/**
 * Tap handler for unfollowing the clip's first category.
 *
 * Calls viewModel.toggleStateFlag, then, when the clip has a category,
 * launches [CategoryFollowCoroutine], calls
 * categoryFollowActionTaken(category, false) unless follow is handled by
 * Storyteller and tracks the unfollow tap. It then reduces the state with
 * [ClearActionsReducer] and invokes [onComplete].
 */
class UnfollowCategoryClick(
    private val viewModel: ClipPlayerViewModel,
    private val onComplete: SwipeLauncher,
) : () -> Unit {
    /**
     * The flag toggles before anything else, including when the clip has no category.
     */
    override fun invoke() {
        viewModel.toggleStateFlag()
        val clip = viewModel.clip
        val clipCategory = clip.firstClipCategory
        // A clip without a first category skips the coroutine, the delegate notice and the
        // tracking. The reducer and onComplete below still run.
        clipCategory?.let { category ->
            viewModel.viewModelScope.launch {
                CategoryFollowCoroutine(viewModel, category)
            }
            if (!viewModel.isFollowHandledByStorytellerUseCase()) {
                viewModel.storytellerDelegateProvider()?.categoryFollowActionTaken(
                    category = category,
                    isFollowing = false,
                )
            }
            viewModel.clipAnalyticsManager.trackUnfollowButtonTapped(
                category = category,
                clip = clip,
                initiationState = clip.initState,
                productID = viewModel.clipKey.collection,
                clipDisplayMode = "On Clip",
                eventSource = viewModel.clipKey.type,
                position = viewModel.clipPosition,
                search = viewModel.search,
                isSelected = clip.isSelected,
                isAudioOn = viewModel.isAudioAllowed(),
                sequenceOrder = viewModel.positionsByClipId,
            )
        }
        // ClearActionsReducer is applied on every tap, whatever the category.
        viewModel.state.updateState(ClearActionsReducer)
        onComplete()
    }
}
