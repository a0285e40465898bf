/*
 * Handles a follow tap for the clip's first category. It looks up the follow status and limit for
 * the category type in the current ui state. If more categories may be followed, it starts a
 * category load, notifies the delegate, tracks the tap and applies FollowedCategoryReducer.
 * Otherwise, when a limit exists, it raises the limit dialog flag and tracks that. onComplete is
 * then called on every path.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.presentation.clip.list.SwipeLauncher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Tap handler for following the clip's first category.
 *
 * When more categories can be followed, it launches [LoadCategoryCoroutine],
 * notifies the Storyteller delegate (categoryFollowActionTaken(category, true))
 * unless follow is handled by Storyteller, tracks the follow tap and reduces
 * the state with [FollowedCategoryReducer]. Otherwise, when a follow limit
 * exists for the category, it marks the follow-limit dialog as shown and
 * tracks it. Finally it invokes [onComplete].
 */
class FollowCategoryClick(
    private val viewModel: ClipPlayerViewModel,
    private val onComplete: SwipeLauncher,
) : () -> Unit {
    override fun invoke() {
        val stateValue = viewModel.uiState.value
        val categoriesLimits = stateValue.followableCategoriesLimitsHolder
        val clip = viewModel.clip
        val clipKey = viewModel.clipKey
        val clipCategory = clip.firstClipCategory
        // category comes from the same property as clipCategory, so the status check and the limit
        // lookup use the same type.
        val category = clip.firstClipCategory
        // The result is a nullable Boolean; when no status is found it is null, which the == true
        // check below treats like false.
        val canFollowMoreCategories = categoriesLimits.findCategoryStatus(clipCategory?.type)
            ?.canFollowMoreCategories
        val followableCategoryLimit = categoriesLimits.findCategoryLimit(category?.type)
        if (canFollowMoreCategories == true) {
            if (category != null) {
                // The load runs asynchronously in viewModelScope; the notification, tracking,
                // reducer and onComplete that follow do not wait for it.
                viewModel.viewModelScope.launch {
                    LoadCategoryCoroutine(viewModel, category)
                }
                // The delegate is notified only when the follow is not handled by the Storyteller
                // use case, and only if the provider returns a delegate.
                if (!viewModel.isFollowHandledByStorytellerUseCase()) {
                    viewModel.storytellerDelegateProvider()?.categoryFollowActionTaken(
                        category = category,
                        isFollowing = true
                    )
                }
                viewModel.clipAnalyticsManager.trackFollowButtonTapped(
                    category = category,
                    clip = clip,
                    initiationState = clip.initState,
                    productID = clipKey.collection,
                    clipDisplayMode = "On Clip",
                    eventSource = clipKey.type,
                    position = viewModel.clipPosition,
                    search = viewModel.search,
                    isSelected = clip.isSelected,
                    isAudioOn = viewModel.isAudioAllowed(),
                    sequenceOrder = viewModel.positionsByClipId
                )
            }
            // The reducer runs whenever following is allowed, even when the clip has no first
            // category and nothing above ran.
            viewModel.state.updateState(FollowedCategoryReducer)
        } else {
            // When following is not allowed and no limit exists for the type, the tap changes
            // nothing before onComplete.
            if (followableCategoryLimit != null) {
                // update replaces the state value atomically with a copy that only sets the dialog
                // flag.
                viewModel.state.update { it.copy(followableLimitDialogIsShowed = true) }
                viewModel.clipAnalyticsManager.trackFollowableCategoryLimitShown(
                    clip = clip,
                    initState = viewModel.clip.initState,
                    productId = clipKey.collection,
                    search = viewModel.search,
                    eventSource = clipKey.type,
                    clipPosition = viewModel.clipPosition,
                    isSelected = viewModel.clip.isSelected,
                    isAudioAllowed = viewModel.isAudioAllowed(),
                    subscribedCategoryId = followableCategoryLimit.action?.text,
                    ctaType = followableCategoryLimit.action?.type,
                    infoMessage = followableCategoryLimit.message,
                    clipDisplayMode = "On Clip",
                    stateUpdateOrder = viewModel.positionsByClipId
                )
            }
        }
        // This runs after the state change but possibly before the launched category load
        // finishes.
        onComplete()
    }
}
