package com.torsano.cliprefactoring.presentation.clip.single

/**
 * Reducer that adds one to sharedCount. Only sharedCount changes.
 */
internal object ReduceActionsIncrement : (ActionsState) -> ActionsState {
    override fun invoke(state: ActionsState): ActionsState {
        return state.copy(sharedCount = state.sharedCount + 1)
    }
}
