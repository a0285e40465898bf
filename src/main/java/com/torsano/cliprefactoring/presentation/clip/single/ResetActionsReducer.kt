/*
 * Copies the actions state, keeping the liked, followed and subtitle flags while passing 0 in both
 * other positions.
 */
package com.torsano.cliprefactoring.presentation.clip.single

object ResetActionsReducer : (ActionsState) -> ActionsState {
    override fun invoke(currentActions: ActionsState): ActionsState {
        return ActionsState.copy(
            currentActions, currentActions.isLiked, 0, currentActions.isFollowed, currentActions.areSubtitlesOn, 0
        )
    }
}
