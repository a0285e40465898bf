/*
 * Copies the state, setting the second field to false and the last to zero, and keeps the rest.
 */
package com.torsano.cliprefactoring.presentation.clip.single

object ClearLikedState : (ActionsState) -> ActionsState {
    override fun invoke(state: ActionsState): ActionsState {
        return ActionsState.copy(state, false, state.sharedCount, state.isFollowed, state.areSubtitlesOn, 0)
    }
}
