/*
 * Suspend callback that writes the same Boolean into both tickReady and the queue value of the
 * owner's progress source.
 */
package com.torsano.ui.pager.pages

internal class ProgressFlagSuspendLambda(private val owner: StoryPageViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val progressSource = owner.progressSource
        progressSource.tickReady = value
        progressSource.queue.value = value
    }
}
