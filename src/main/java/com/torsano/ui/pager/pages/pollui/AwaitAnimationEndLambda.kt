/*
 * Starts selectionAnimator and suspends until its end callback fires. Cancelling the wait ends and
 * cancels the animator.
 */
package com.torsano.ui.pager.pages.pollui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAnimationEndLambda(
    private val owner: PollResultsView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { continuation ->
            owner.selectionAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removing itself stops this listener from firing on later runs.
                    animation.removeListener(this)
                    // Cancellation calls end(), which fires this callback too, and isActive stops
                    // a resume of the cancelled continuation.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            owner.selectionAnimator.start()
            continuation.invokeOnCancellation(CancelAnimationOnFailure(owner))
        }
    }
}
