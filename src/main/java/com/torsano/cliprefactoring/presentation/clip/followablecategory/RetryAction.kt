package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.cliprefactoring.presentation.clip.tabs.OnCloseCallback

/**
 * Wraps an OnCloseCallback as a plain () -> Unit so it can be passed where a lambda is expected.
 */
internal class RetryAction(
    private val action: OnCloseCallback,
) : () -> Unit {
    /**
     * Forwards the call to [action]
     */
    override fun invoke() {
        action.invoke()
    }
}
