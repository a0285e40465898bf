package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import kotlinx.coroutines.launch

/**
 * Unfollow clicked, Start [UnfollowCategoryTask]
 */
internal class UnfollowCategoryAction(
    private val viewModel: FollowableCategoryViewModel,
    private val onUnfollowed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Flips the confirmation dialog flag before the unfollow task starts.
        viewModel.toggleFollow()
        viewModel.viewModelScope.launch {
            UnfollowCategoryTask(
                state = viewModel,
            )
        }
        // The delegate gets isFollowing = false only when Storyteller does not handle follows,
        // without waiting for the task.
        val handledByStoryteller =
            viewModel.isFollowHandledByStorytellerUseCase()
        if (!handledByStoryteller)
            Storyteller.storytellerDelegate?.categoryFollowActionTaken(
                category = viewModel.category,
                isFollowing = false
            )
        // Called whatever the outcome of the task.
        onUnfollowed()
    }
}
