/*
 * On true, stops the owner's progress source by clearing tickReady and queue, and rewinds
 * positionMillis to 0 when the pager is not playing. False leaves everything unchanged.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.StoryViewModel

internal class ProgressResetSuspendLambda(
    private val owner: StoryPageViewModel,
    private val pagerState: StoryViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val progressSource = owner.progressSource
        if (value) {
            progressSource.tickReady = false
            progressSource.queue.value = false
            if (!pagerState.isPlaying.value) {
                progressSource.positionMillis = 0L
            }
        }
    }
}
