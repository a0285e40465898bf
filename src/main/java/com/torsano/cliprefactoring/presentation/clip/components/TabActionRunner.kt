package com.torsano.cliprefactoring.presentation.clip.components

import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda

/**
 * Wraps a [LaunchSwipeActionLambda] into a plain `() -> Unit` that invokes it.
 *
 * @param onClick The action to invoke.
 */
class TabActionRunner(private val onClick: LaunchSwipeActionLambda) : () -> Unit {
    /**
     * Invokes the wrapped action each time, with no throttling or checks.
     */
    override fun invoke() { onClick() }
}
