/*
 * Adapts a ClipActionCallback into a plain no-argument function that forwards each call to it.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class ActionWrapperLambda(
    private val action: ClipActionCallback,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
