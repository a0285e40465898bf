/*
 * Wraps a RetryClipsAction as a no-argument function that runs the action when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

class InvokeActionLambda(
    private val action: RetryClipsAction,
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
