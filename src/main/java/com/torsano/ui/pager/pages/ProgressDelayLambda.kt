/*
 * Ignores its argument and calls updateTimings(2000L) only while the progress source is tickReady.
 */
package com.torsano.ui.pager.pages

class ProgressDelayLambda(
    private val owner: QuizPage
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (owner.progressSource.tickReady) {
            owner.progressSource.updateTimings(2000L)
        }
    }
}
