/*
 * Forwards the fragment's current resumed state to the quiz UI and ignores the passed flag.
 */
package com.torsano.ui.pager.pages

internal class ResumeStateLambda(
    private val fragment: QuizPageFragment,
) {
    suspend operator fun invoke(flag: Boolean) {
        fragment.requireQuizUI().onResumedChanged(fragment.isResumed)
    }
}
