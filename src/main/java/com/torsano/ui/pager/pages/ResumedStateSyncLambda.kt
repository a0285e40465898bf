/*
 * Same resume sync for any emitted value, including null; only fragment.isResumed is read.
 */
package com.torsano.ui.pager.pages

internal class ResumedStateSyncLambda(private val fragment: QuizPageFragment2) : suspend (Any?) -> Unit {
public override suspend fun invoke(value: Any?) {
fragment.requireQuizUI().updateResumed(fragment.isResumed)
}
}
