/*
 * Ignores the emitted string and pushes the fragment's current resumed state into the quiz UI.
 */
package com.torsano.ui.pager.pages

internal class ResumedStateLambda(private val fragment: QuizPageFragment2) : suspend (String) -> Unit {
public override suspend fun invoke(string: String) {
fragment.requireQuizUI().updateResumed(fragment.isResumed)
}
}
