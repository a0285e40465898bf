/*
 * Reducer that copies the actions state with expanded as the first flag, sharedCount, isFollowed
 * and areSubtitlesOn kept, and 0 last.
 */
package com.torsano.cliprefactoring.presentation.clip.single

internal class ReduceActionsWithFlag(val expanded: Boolean) : (ActionsState) -> ActionsState {
    override fun invoke(state: ActionsState): ActionsState {
        return ActionsState.copy(state, expanded, state.sharedCount, state.isFollowed, state.areSubtitlesOn, 0)
    }
}
