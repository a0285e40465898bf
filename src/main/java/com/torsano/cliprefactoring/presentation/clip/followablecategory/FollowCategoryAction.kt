/*
 * Handles a follow click by checking the limits held in the view model's state. If the category's
 * type may take another follow, FollowCategoryTask is launched in the view model scope. Unless
 * Storyteller handles follows, the delegate then hears isFollowing = true without waiting for that
 * task. Otherwise the limit dialog is raised when a limit exists for the type. onFollowed runs on
 * every path.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Follow clicked, Start [FollowCategoryTask] if could
 */
internal class FollowCategoryAction(
    private val viewModel: FollowableCategoryViewModel,
    private val onFollowed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val category = viewModel.category
        val state = viewModel._uiState
        val limitsHolder = state.value.followableCategoriesLimitsHolder
        val limit = limitsHolder.findCategoryStatus(category.type)
        // A null status falls to the else branch, the same as a limit that has been reached.
        if (limit?.canFollowMoreCategories == true) {
            viewModel.viewModelScope.launch {
                FollowCategoryTask(state = viewModel)
            }
            val handledByStoryteller =
                viewModel.isFollowHandledByStorytellerUseCase()
            if (!handledByStoryteller) Storyteller.storytellerDelegate?.categoryFollowActionTaken(
                category,
                true
            )
        } else {
            val limitedCategoryState = limitsHolder.findCategoryLimit(category.type)
            if (limitedCategoryState != null) {
                state.updateAndGet { oldState ->
                    oldState.copy(
                        limitDialogIsShowing = true
                    )
                }
            }
        }
        onFollowed()
    }
}
