/*
 * Reducer that returns a copy of the actions state with sharedCount raised by one and 0 as the
 * final copy argument.
 */
package com.torsano.cliprefactoring.presentation.clip.single

internal object ReduceActionsIncrement : (ActionsState) -> ActionsState {
    override fun invoke(state: ActionsState): ActionsState {
        return ActionsState.copy(state, state.isLiked, state.sharedCount + 1, state.isFollowed, state.areSubtitlesOn, 0)
    }
}
