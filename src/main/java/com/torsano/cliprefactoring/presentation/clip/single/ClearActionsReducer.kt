/*
 * Stateless singleton reducer that keeps isLiked, sharedCount and areSubtitlesOn from the input
 * and passes false and 0 for the other two positions of ActionsState.copy.
 */
package com.torsano.cliprefactoring.presentation.clip.single

object ClearActionsReducer : (ActionsState) -> ActionsState {

    override fun invoke(state: ActionsState): ActionsState {
        return ActionsState.copy(
            state, state.isLiked, state.sharedCount, false, state.areSubtitlesOn, 0
        )
    }
}
