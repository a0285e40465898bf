/*
 * Updates the nested actions state without a lock. Each pass rebuilds the state from the latest
 * value and retries until compareAndSet succeeds, so block may run more than once.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.flow.MutableStateFlow

inline fun MutableStateFlow<ClipState>.updateState(block: (ActionsState) -> ActionsState) {
    while (true) {
        val currentState = value
        val newState = currentState.copy(actions = block(currentState.actions))
        if (compareAndSet(currentState, newState)) break
    }
}
