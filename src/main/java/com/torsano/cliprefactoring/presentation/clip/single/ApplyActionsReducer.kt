/*
 * Refreshes only isLiked in an ActionsState, asking the view model's use case whether the current
 * clip id is liked; every other field is copied unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class ApplyActionsReducer(
    private val viewModel: ClipPlayerViewModel
) : (ActionsState) -> ActionsState {

    override fun invoke(state: ActionsState): ActionsState {
        return state.copy(
            isLiked = viewModel.clipContainsLikedUseCase(viewModel.clip.id)
        )
    }
}
