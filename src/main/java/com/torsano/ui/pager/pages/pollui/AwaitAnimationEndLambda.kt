package com.torsano.ui.pager.pages.pollui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAnimationEndLambda(
    private val owner: PollResultsView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { continuation ->
            owner.selectionAnimator.start()
            // On cancellation the animator is ended at its final values rather than left partway
            // through.
            continuation.invokeOnCancellation(CancelAnimationOnFailure(owner))
        }
    }
}
