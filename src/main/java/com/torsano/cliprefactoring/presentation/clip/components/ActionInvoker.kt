/*
 * Turns a one-argument Action callback into a no-argument click handler that always passes the
 * stored action.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import com.torsano.domain.entities.Action

internal class ActionInvoker(
    private val callback: (Action) -> Unit,
    private val action: Action
) : () -> Unit {
    override fun invoke() {
        callback(action)
    }
}
