package com.torsano.cliprefactoring.presentation.clip.followablecategory

/**
 * Wraps the screen's close callback as a plain () -> Unit so it can be passed where a lambda is expected.
 */
internal class RetryAction(
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Forwards the call to [action]
     */
    override fun invoke() {
        action.invoke()
    }
}
