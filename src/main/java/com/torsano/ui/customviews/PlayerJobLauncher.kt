/*
 * Collects the player's transformed playback flow for the given media requests, passing each value
 * to the page's poster-URL update and logging any failure.
 */
package com.torsano.ui.customviews

import com.torsano.ui.pager.pages.PageIdEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class PlayerJobLauncher(
    private val player: StorytellerPlayer,
    private val page: PageIdEmitter,
    private val items: List<MediaRequest>,
) {
    fun launchPlayerJob(scope: CoroutineScope) {
        val job = scope.launch {
            // launchIn(this) makes the collection a child of job, so cancelling pendingJob also
            // stops it.
            player.playbackStateTransformer(items, player)
                .onEach(page::updatePosterUrl)
                .catch { ex ->
                    player.loggingService.error("unknown-playbackError", "PlaybackEventHandler:errors", ex)
                }
                .launchIn(this)
        }
        // The previous job is cancelled only after the new one is launched, so the player keeps at
        // most one such job.
        player.pendingJob?.cancel()
        player.pendingJob = job
    }
}
