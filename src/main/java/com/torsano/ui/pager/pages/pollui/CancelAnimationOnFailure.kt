/*
 * Finishes selectionAnimator with end(), which moves it to its final values, and then calls
 * cancel().
 */
package com.torsano.ui.pager.pages.pollui

class CancelAnimationOnFailure(
    private val owner: PollResultsView
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        owner.selectionAnimator.end()
        owner.selectionAnimator.cancel()
    }
}
