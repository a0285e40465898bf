package com.bradara.calmetra.uclfantasy.framework.ui.common

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback whose single purpose is resuming the [continuation] with `true`
 * once the transition has ended.
 */
private class TransitionEndResumeCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() = resumeContinuation()

    /**
     * Resumes the existing cancellable continuation.
     */
    private fun resumeContinuation() {
        // Calling resume twice on the same continuation throws IllegalStateException, so this
        // callback must fire only once.
        continuation.resume(true)
    }
}
